/*
 * Supplies the next tip to show and records tips as seen.
 */
package com.garritro.offlinediary.tips

interface ITipRepository {
    fun getNextUnseenTip(): ITip?
    fun setTipAsSeen(id: String)
}
