/*
 * Shows a full-screen prompt asking the user to allow notifications, built on the views
 * PermissionFragment looks up, and also runs a device location fetch followed by a reverse
 * geocode. onViewInflated fills in the texts, animation and button labels and reports that the
 * prompt was shown. permissionLauncher's result resets both buttons and reports the choice to
 * notificationKitTracker. requestLocation must run before onLocationFetched: it stamps the
 * companion's lastFetchStartMillis, which is shared by every instance, and registers the listener
 * that onLocationFetched and onLocationFetchFailed later remove. The geocode callback either sends
 * a success event and stores the new user location, or reports a failure, resets the buttons and
 * shows a toast.
 */
package com.application.zomato.tabbed.home

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchListener
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.UserLocationManager
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import com.zomato.notifications.permission.NotificationPermissionHelper
import com.zomato.notifications.utils.NotificationTrackingHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.ActivityUtils2
import java.util.Locale

class NotificationPermissionsFragment :
    PermissionFragment(),
    LocationFetchListener {
    /**
     * Registered in a property initializer because AndroidX requires registerForActivityResult
     * during fragment creation. Whatever the answer, both buttons leave loading mode. The choice
     * is only tracked when a current location is known; a null location skips tracking.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            updatePrimaryButton(false)
            updateSecondaryButton(false)
            LocationKitHelper.getCurrentLocation()?.let { zomatoLocation ->
                this.notificationKitTracker?.onNotificationPermissionAllowedClicked(
                    isGranted = isGranted,
                    zomatoLocation = zomatoLocation
                )
            }
        }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        // The heading is hidden, so the subheading carries the prompt text.
        headingView?.visibility = View.GONE
        subheadingView?.setTextViewType(16)
        subheadingView?.text = ResourceUtils.getString(R.string.enable_device_notif_heading)
        lottieAnimationView?.setAnimation("notification_perm2.json")
        lottieAnimationView?.visibility = View.VISIBLE
        imageView?.visibility = View.GONE
        // The animation is sized from 90% of the screen width. For example, a 1080 px wide screen
        // gives (1080 * 0.9f).toInt() = 972.
        val dimen =
            (AtomicViewUtils.getScreenWidth() * 0.9f).toInt()
        lottieAnimationView?.let { it1 ->
            ActivityUtils2.setViewSize(it1, dimen)
        }
        // API 33 is the first level with a runtime notification permission, so older devices get
        // the "go to settings" label. updatePrimaryButton repeats this choice, so the two must be
        // changed together.
        val positiveButton = if (Build.VERSION.SDK_INT >= 33) {
            ResourceUtils.getString(R.string.notifications_permissions_dialog_title)
        } else {
            ResourceUtils.getString(R.string.permission_dialog_gotosetting)
        }
        primaryButton?.text = positiveButton
        val negativeButton = ResourceUtils.getString(R.string.notification_not_now)
        secondaryButton?.text = negativeButton
        primaryButton?.setOnClickListener(GenericFormClickListener(this, 4))
        secondaryButton?.setOnClickListener(SwitchingClickListener(this, 4))
        // The helper is told the prompt was shown before the visibility event is tracked.
        NotificationPermissionHelper.onPermissionRequestShown()
        NotificationTrackingHelper.trackEvent(
            eventName = NotificationTracking.EventName.EVENT_NAME_PERMISSION_REQUEST_POP_UP_VISIBLE,
            eventSourceType = NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN
        )
    }

    /**
     * In loader mode the progress view shows, clicks are disabled and the text is cleared so the
     * spinner stands alone. Passing false restores the same API-dependent label that
     * onViewInflated sets.
     */
    fun updatePrimaryButton(shouldShowLoader: Boolean) {
        progressView?.visibility = if (shouldShowLoader) View.VISIBLE else View.GONE
        primaryButton?.isClickable = !shouldShowLoader
        val positiveButton =
            if (shouldShowLoader) {
                null
            } else {
                if (Build.VERSION.SDK_INT >= 33) {
                    ResourceUtils.getString(R.string.notifications_permissions_dialog_title)
                } else {
                    ResourceUtils.getString(R.string.permission_dialog_gotosetting)
                }
            }
        primaryButton?.text = positiveButton
    }

    /**
     * Mirrors updatePrimaryButton for the secondary button, with its own progress view and a fixed
     * "not now" label.
     */
    fun updateSecondaryButton(shouldShowLoader: Boolean) {
        secondaryProgressView?.visibility = if (shouldShowLoader) View.VISIBLE else View.GONE
        secondaryButton?.isClickable = !shouldShowLoader
        val negativeButton = ResourceUtils.getString(R.string.notification_not_now)
        secondaryButton?.text = if (shouldShowLoader) null else negativeButton
    }

    /**
     * Turns the device fix into a geocode request. Accuracy and fix time are passed along, and the
     * title and subtitle come from the current location, so both may be null.
     */
    override fun onLocationFetched(location: Location) {
        val locationFetcher = LocationFetcherImpl()
        val zLatLng = ZLatLng(location.latitude, location.longitude)
        val accuracy = location.accuracy
        val timestamp = location.time
        val source: String =
            LocationSearchSource.APP_HOME.source.lowercase(Locale.getDefault())
        val entityTitle = LocationKitHelper.getCurrentLocation()?.entityTitle
        val entitySubTitle = LocationKitHelper.getCurrentLocation()?.entitySubtitle
        val geocodeProgressCallback =
            object : NetworkCallback<AddressNetworkEvent> {
                // Evaluated once, when the callback object is built right after the fix arrives,
                // so it measures the time from requestLocation to the fix rather than the geocode
                // time. For example, a start at 1000 and creation at 3500 gives 2500.
                val elapsedMillis = System.currentTimeMillis() - NotificationPermissionsFragment.lastFetchStartMillis

                // Also called by onSuccess with null so that every failure shares the same toast
                // and button reset.
                override fun onFailure(t: Throwable?) {
                    this@NotificationPermissionsFragment.showNetworkErrorToast()
                    this@NotificationPermissionsFragment.updatePrimaryButton(false)
                    this@NotificationPermissionsFragment.updateSecondaryButton(false)
                }

                override fun onSuccess(response: AddressNetworkEvent) {
                    val fragment = this@NotificationPermissionsFragment
                    // When the fragment is no longer added, the response is dropped: no event, no
                    // toast and no button reset.
                    if (fragment.isAdded) {
                        if (response.isSuccess) {
                            val geocodeResponse = response.locationResponse
                            if (geocodeResponse != null) {
                                val zomatoLocation = geocodeResponse.location
                                // Success needs both the status string "success" and a non-null
                                // location; any other status falls through to the failure report
                                // below.
                                if (geocodeResponse.status == "success" && zomatoLocation != null) {
                                    val reportGeocodeFetch = ZConsumerTracker.newEventBuilder()
                                    reportGeocodeFetch.eventName = NotificationPermissionsFragment.geocodeFetchedEvent
                                    reportGeocodeFetch.sessionId = LocationSessionHandler.getSessionId()
                                    val place = zomatoLocation.place
                                    // Missing place fields are sent as empty strings so the event
                                    // never carries null for them.
                                    reportGeocodeFetch.primaryValue = place?.placeId ?: ""
                                    reportGeocodeFetch.secondaryValue = zomatoLocation.place?.placeType ?: ""
                                    reportGeocodeFetch.setValue(7, zomatoLocation.place?.placeCellId ?: "")
                                    reportGeocodeFetch.setValue(8, zomatoLocation.addressId.toString())
                                    reportGeocodeFetch.setValue(9, zomatoLocation.locationId?.toString() ?: "")
                                    reportGeocodeFetch.setValue(10, zomatoLocation.entityId.toString())
                                    reportGeocodeFetch.setValue(11, zomatoLocation.entityType)
                                    reportGeocodeFetch.setValue(13, location.time.toString())
                                    reportGeocodeFetch.setValue(14, location.accuracy.toString())
                                    reportGeocodeFetch.setValue(15, location.altitude.toString())
                                    reportGeocodeFetch.setValue(16, LocationKitHelper.getLocationProvider(location).toString())
                                    reportGeocodeFetch.setValue(17, this.elapsedMillis.toString())
                                    Jumbo.sendEvent(reportGeocodeFetch.build())
                                    // Stored with the source the geocode request used.
                                    UserLocationManager.instance.updateUserLocation(
                                        zomatoLocation,
                                        null,
                                        source,
                                        false
                                    )
                                    // Returning here skips the failure path; the buttons are not
                                    // reset on this branch.
                                    return
                                }
                                // The failure message prefers the response title and falls back to
                                // its status.
                                NotificationPermissionsFragment.reportGeocodeFailure(
                                    fragment = fragment,
                                    statusCode = response.statusCode,
                                    message = geocodeResponse.title ?: geocodeResponse.status
                                )
                                onFailure(null)
                                return
                            }
                        }
                        // Reached when the response is not successful or has no locationResponse;
                        // the outer message is reported instead.
                        NotificationPermissionsFragment.reportGeocodeFailure(
                            fragment = fragment,
                            statusCode = response.statusCode,
                            message = response.message
                        )
                        onFailure(null)
                    }
                }
            }
        locationFetcher.fetchLocationFromLatLng(
            zLatLng,
            0,
            true,
            true,
            accuracy,
            timestamp,
            true,
            entityTitle = entityTitle,
            entitySubtitle = entitySubTitle,
            source = source,
            callback = geocodeProgressCallback
        )
        // Removing the listener right after starting the geocode keeps later fixes from starting
        // another request. It pairs with addListener in requestLocation.
        LocationKitHelper.getLocationFetcher().removeListener(this@NotificationPermissionsFragment)
    }

    /**
     * Returns silently when not attached to an activity, in which case no timer is set and no
     * listener is added.
     */
    fun requestLocation() {
        val activity = activity ?: return

        // Must be set before the fetch starts, since the geocode callback subtracts it to get
        // elapsedMillis.
        lastFetchStartMillis = System.currentTimeMillis() // start timer

        // The listener is added before fetching so a result delivered by the fetch call reaches
        // this fragment.
        LocationKitHelper.getLocationFetcher().addListener(this@NotificationPermissionsFragment)

        LocationKitHelper
            .getLocationFetcher()
            .fetchLocation(activity, false)
    }

    /**
     * The failure path does the same cleanup as a geocode failure: it removes the listener, resets
     * both buttons and shows a toast.
     */
    override fun onLocationFetchFailed(str: String?) {
        LocationKitHelper.getLocationFetcher().removeListener(this@NotificationPermissionsFragment)
        updatePrimaryButton(false)
        updateSecondaryButton(false)
        showNetworkErrorToast()
    }

    fun showNetworkErrorToast() {
        // The toast is skipped when the activity is null, finishing or destroyed.
        activity?.takeIf { !it.isFinishing and !it.isDestroyed } ?: return
        try {
            // The message depends on connectivity: a retry text when a network is available,
            // otherwise a no-internet text.
            val errorMessage = if (NetworkUtils.isNetworkAvailable(ZomatoApp.instance.applicationContext)) {
                ResourceUtils.getString(R.string.data_kit_error_try_again)
            } else {
                ResourceUtils.getString(R.string.data_kit_emptycases_no_internet)
            }
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Toast failures are logged and swallowed so the caller's cleanup is not interrupted.
            CommonsLogger.logException(e)
        }
    }

    companion object {
        const val geocodeFetchedEvent = "LocationPermissionGeoCodeAPIFetched"

        const val geocodeFailedEvent = "LocationPermissionGeoCodeAPIFailed"

        /**
         * Shared by all instances and 0 until requestLocation first runs; before that,
         * elapsedMillis would equal the current epoch time.
         */
        var lastFetchStartMillis = 0L

        /**
         * Sends the failed-geocode event with the status code and message as given, so either may
         * be null.
         */
        fun reportGeocodeFailure(
            fragment: NotificationPermissionsFragment,
            statusCode: String?,
            message: String?
        ) {
            val event = ZConsumerTracker.newEventBuilder()
            event.eventName = geocodeFailedEvent
            event.sessionId = LocationSessionHandler.getSessionId()
            event.primaryValue = statusCode
            event.secondaryValue = message
            Jumbo.sendEvent(event.build())
        }
    }

    /**
     * Assigned from outside; while it is null, the permission result is not tracked.
     */
    var notificationKitTracker: NotificationKitTrackerImpl? = null

    /** Remembered so that the prompt is not shown again once the user was asked. */
    fun setPermissionRequested(requested: Boolean) {
        // Writes a flag on NotificationPermissionHelper, not on the fragment, so the value
        // outlives this screen.
        NotificationPermissionHelper.isPermissionRequested = requested
    }

    fun setPermissionDenied(denied: Boolean) {
        // Stored on NotificationPermissionHelper as well, like the requested flag.
        NotificationPermissionHelper.isPermissionDenied = denied
    }

    /** Takes this screen off its host. */
    fun closeScreen() {
        // Does nothing when the fragment is not added. commitNowAllowingStateLoss removes it
        // synchronously and does not throw if the host's state was already saved.
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitNowAllowingStateLoss()
    }
}
