package com.application.zomato.app

import com.zomato.commons.network.NetworkConfig
import com.zomato.walletkit.WalletKitNetworkConfig

/** The app's own API client ("Zomato"): the same settings as the wallet kit's client, under the app's name. */
class ZomatoNetworkConfig(baseUrl: String) : NetworkConfig by WalletKitNetworkConfig(baseUrl) {
    override fun getClientName(): String = CLIENT_NAME

    companion object {
        const val CLIENT_NAME = "Zomato"
    }
}
