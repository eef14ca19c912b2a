/*
 * Receives the id of a product the user already owns.
 */
package com.garritro.ads.billing

interface IItemAlreadyOwnedListener {
    fun onProductAlreadyOwned(productId: String)
}
