package com.zomato.walletkit

import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler

class WalletKitClickAction : BaseCommonsClickActionHandler() {

    companion object {
        val instance = WalletKitClickAction()
    }

    /**
     * Same string that WalletKitCommonsInit returns as its module name.
     */
    override fun getHandlerKey(): String {
        return "walletkit"
    }
}
