/*
 * Signals, with no arguments, that the user cancelled a purchase.
 */
package com.garritro.ads.billing

interface IUserCanceledPurchaseListener {
    fun onUserCanceledPurchase()
}
