/*
 * Sets up the app's libraries once per process. onCreate publishes the app as instance, gives each
 * kit the app-side objects it calls back into, registers the network configs and records how long
 * all of this took. Order matters where a step reads another's result: the payments service is
 * created only after both network configs are registered with RetrofitHelper. featureFlags, unlike
 * the rest, is built lazily on first read.
 */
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
import com.zomato.walletkit.WalletActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.network.PaymentsService
import com.zomato.feature.ZomatoFeatureDelegate

/** The application; first-commit code reaches the app context through [instance]. */
class ZomatoApp : Application() {

    /** The app's remote flags; values stored under their keys in the "feature_flags" preferences override the defaults. */
    val featureFlags: AppFeatureFlags by lazy {
        val prefs = getSharedPreferences("feature_flags", MODE_PRIVATE)
        // Each lookup reads prefs.all at that moment, so a flag written later is seen by the next
        // lookup, and an absent key yields null.
        AppFeatureFlags(ZomatoFeatureDelegate { prefs.all[it] }, false, false, false)
    }

    /** The saved carts on the aerobar. */
    lateinit var savedCartAerobarProvider: com.application.zomato.app.orderkit.SavedCartAerobarProviderImpl
        /**
         * Set only in onCreate; reading it before then throws, as for any lateinit.
         */
        private set

    override fun onCreate() {
        // Taken before super.onCreate so the start-up metric includes it; elapsedRealtime doesn't
        // move with wall-clock changes.
        val startedAt = android.os.SystemClock.elapsedRealtime()
        super.onCreate()
        // Code reached from the steps below may read ZomatoApp.instance, as CommonLib.isDebugBuild
        // does, so this assignment must stay ahead of them.
        instance = this
        savedCartAerobarProvider = com.application.zomato.app.orderkit.SavedCartAerobarProviderImpl()
        // The screen's measures, read once for every screen.
        androidx.activity.SwitchRunnable(this, 7).run()
        com.google.android.gms.cloudmessaging.b_2.h = this
        d0.a = ConsumerKitLocationCommunicatorImpl()
        WalletKitState.application = this
        // The wallet's actions open its pages; others resolve as the app's actions do.
        WalletKitState.actionHandler = object : WalletActionHandler {
            override fun resolveActionItem(context: androidx.fragment.app.FragmentActivity, data: ActionItemData?, flowType: FLOW_TYPE) =
                WalletKitCommonsInit.instance.getClickActionHandler().handleClickAction(data, context, null, null)
        }
        WalletKitState.communicator = WalletKitMessageListener(this)
        // The UI library carries out actions as the app's actions do, and tracks through the atomic library's provider.
        unnamed.UiLibInit.uiLibProvider = object : unnamed.UiLibProvider {
            override fun actionDispatcher() = com.zomato.ui.atomiclib.init.AtomicLibInit.provider?.getActionDispatcher()
            override fun logException(e: Throwable) = com.zomato.ui.atomiclib.init.AtomicLibInit.logException(e)
            override fun resolveClickAction(activity: android.app.Activity, action: ActionItemData?) = com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
        }
        // The same object is passed here and to setDelegate below, and serves both roles.
        com.daldelia.quickdelivery.QuickDeliveryLib.init(QuickDeliveryCommunicatorImpl)
        com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser.instance = com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser()
        com.daldelia.quickdelivery.QuickDeliveryLib.setDelegate(QuickDeliveryCommunicatorImpl)
        com.library.zomato.jumbo2.Jumbo.appConfig = AppJumboConfig(this)
        // The ordering pages go home on the app's home screen, with their extras.
        com.library.zomato.ordering.common.OrderSDK.getInstance().orderingListener = object : com.library.zomato.ordering.common.OrderSDK.OrderingListener {
            override fun openHome(activity: android.app.Activity?, extras: android.os.Bundle?) {
                // A null activity starts nothing; null extras become an empty Bundle, so nothing
                // is added.
                activity?.startActivity(android.content.Intent(activity, com.application.zomato.tabbed.home.HomeActivity::class.java).putExtras(extras ?: android.os.Bundle()))
            }
        }
        // One config object is registered with RetrofitHelper and also handed to PaymentsSdk.
        val walletConfig = WalletKitNetworkConfig(getString(R.string.api_base_url))
        RetrofitHelper.register(walletConfig)
        RetrofitHelper.register(ZomatoNetworkConfig(getString(R.string.api_base_url)))
        PaymentsSdk.zWalletConfig = walletConfig
        PaymentsSdk.paymentsService = RetrofitHelper.createService(PaymentsService::class.java, ZomatoNetworkConfig.CLIENT_NAME)
        PaymentsSdk.checkGpayHealth(this)
        WalletKitState.configureWalletSdk(true)
        ZCommonsInitHolder.register(WalletKitCommonsInit.instance)
        OrderTrackingSDK.init(object : OrderTrackingSDK.MqttConfigProvider {
            // The prefix is followed by ANDROID_ID, which stays the same across launches on one
            // device; a null id would read "android-null".
            override fun getMqttClientId() = "android-" + android.provider.Settings.Secure.getString(contentResolver, "android_id")
            override fun getMqttServerUri() = getString(R.string.mqtt_server_uri)
        }, object : OrderTrackingSDK.Communicator {
            override fun trackEvent(eventName: String, vararg values: String?) {
                // Events are only appended to OrderingTracker.events, with the varargs copied into
                // a list.
                com.library.zomato.ordering.analytics.OrderingTracker.events.add(eventName to values.toList())
            }
        })
        // How long the app took to start.
        val isDebug = applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0
        // Milliseconds from before super.onCreate to here; isDebug uses the same debuggable-flag
        // test as CommonLib.isDebugBuild.
        com.library.zomato.jumbo2.tables.AppPerfMetric("app_create_time", android.os.SystemClock.elapsedRealtime() - startedAt, isDebug).track()
    }

    companion object {
        @JvmStatic
        lateinit var instance: ZomatoApp
            /**
             * Readable from Java as ZomatoApp.getInstance(); reading it before onCreate runs
             * throws.
             */
            private set
    }
}
