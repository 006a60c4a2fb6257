package com.application.zomato.app

import android.app.Application
import androidx.compose.animation.core.d0
import com.application.zomato.R
import com.zomato.android.zcommons.init.ZCommonsInitHolder
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.WalletKitCommonsInit
import com.zomato.walletkit.WalletKitNetworkConfig
import com.zomato.walletkit.WalletKitState
import com.zomato.feature.ZomatoFeatureDelegate

/** The application; first-commit code reaches the app context through [instance]. */
class ZomatoApp : Application() {

    /** The app's remote flags; values stored under their keys in the "feature_flags" preferences override the defaults. */
    val featureFlags: AppFeatureFlags by lazy {
        val prefs = getSharedPreferences("feature_flags", MODE_PRIVATE)
        AppFeatureFlags(ZomatoFeatureDelegate { prefs.all[it] }, false, false, false)
    }

    override fun onCreate() {
        val startedAt = android.os.SystemClock.elapsedRealtime()
        super.onCreate()
        instance = this
        // The screen's measures, read once for every screen.
        androidx.activity.SwitchRunnable(this, 7).run()
        com.google.android.gms.cloudmessaging.b_2.h = this
        d0.a = ConsumerKitLocationCommunicatorImpl()
        WalletKitState.application = this
        com.library.zomato.jumbo2.Jumbo.appConfig = AppJumboConfig(this)
        RetrofitHelper.register(WalletKitNetworkConfig(getString(R.string.api_base_url)))
        RetrofitHelper.register(ZomatoNetworkConfig(getString(R.string.api_base_url)))
        ZCommonsInitHolder.register(WalletKitCommonsInit.instance)
        OrderTrackingSDK.init(object : OrderTrackingSDK.MqttConfigProvider {
            override fun getMqttClientId() = "android-" + android.provider.Settings.Secure.getString(contentResolver, "android_id")
            override fun getMqttServerUri() = getString(R.string.mqtt_server_uri)
        }, object : OrderTrackingSDK.Communicator {
            override fun trackEvent(eventName: String, vararg values: String?) {
                com.library.zomato.ordering.analytics.OrderingTracker.events.add(eventName to values.toList())
            }
        })
        // How long the app took to start.
        val isDebug = applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0
        com.library.zomato.jumbo2.tables.AppPerfMetric("app_create_time", android.os.SystemClock.elapsedRealtime() - startedAt, isDebug).track()
    }

    companion object {
        @JvmStatic
        lateinit var instance: ZomatoApp
            private set
    }
}
