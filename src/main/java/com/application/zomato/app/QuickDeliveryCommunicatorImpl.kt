/*
 * Answers the quick-delivery library's callbacks from the app, as one object that
 * ZomatoApp.onCreate gives the library both as its communicator and as its delegate.
 */
package com.application.zomato.app

import android.app.Activity
import android.content.Intent
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity

/** The app's side of the quick-delivery screens: their address selection opens the location sheet without its map; a feed refresh is tracked. */
object QuickDeliveryCommunicatorImpl : QuickDeliveryLib.Communicator, QuickDeliveryLib.Delegate {

    override fun openAddressSelection(activity: Activity, source: AddressSelectionType) {
        // The location screen gets its settings as extras, built from this config by
        // StarterConfigUtils.toBundle.
        val config = LocationSearchActivityStarterConfig(source = LocationSearchSource.QUICK_GROCERY, isMapLessFlow = true)
        activity.startActivity(Intent(activity, LocationSearchActivity::class.java).putExtras(StarterConfigUtils.toBundle(config)))
    }

    override fun onRefresh() {
        // Each refresh logs one event under this fixed name, with no further values.
        OrderingTracker.trackEvent("quick_delivery_feed_refresh", null, null, null)
    }
}
