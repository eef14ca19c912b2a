/*
 * Callback the last intro page uses to report its set-lock button.
 */
package com.garritro.offlinediary.intro

interface IIntroSetAppLockPressedListener {
    fun onUserClickedSetAppLockButton()
}
