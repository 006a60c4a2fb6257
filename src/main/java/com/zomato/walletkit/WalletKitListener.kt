/*
 * Callback for plain-text messages; WalletKitState.communicator holds one.
 */
package com.zomato.walletkit

interface WalletKitListener {
    fun onMessage(message: String)
}
