package com.application.zomato.app

import android.app.Application
import com.application.zomato.R
import com.zomato.android.zcommons.init.ZCommonsInitHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.WalletKitCommonsInit
import com.zomato.walletkit.WalletKitNetworkConfig
import com.zomato.walletkit.WalletKitState

/** The application; first-commit code reaches the app context through [instance]. */
class ZomatoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        WalletKitState.application = this
        RetrofitHelper.register(WalletKitNetworkConfig(getString(R.string.api_base_url)))
        ZCommonsInitHolder.register(WalletKitCommonsInit.instance)
    }

    companion object {
        @JvmStatic
        lateinit var instance: ZomatoApp
            private set
    }
}
