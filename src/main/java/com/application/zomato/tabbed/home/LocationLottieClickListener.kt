/*
 * Reports a tap on the location permission page's Lottie animation as a click-tracking event and
 * does nothing else with the tap.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.json.JSONObject

class LocationLottieClickListener : View.OnClickListener {
	override fun onClick(p0: View?) {
		// If the provider or its action dispatcher is null, the tap has no effect. The event JSON
		// is turned into a string before it is wrapped in TrackingData.
		AtomicLibInit.provider?.actionDispatcher()?.apply {
			trackClick(
				BaseTrackingData.fromList(
					listOf(
						TrackingData(
							"location_general_events", eventNames = TrackingData.EventNames(
								JSONObject().apply {
									put("event_name", "LocationLottieAnimationTapped")
									put("page_source", "LocationPermissionPage")
								}.toString()
							)
						)
					)
				),
				"tap",
				null
			)
		}
	}
}
