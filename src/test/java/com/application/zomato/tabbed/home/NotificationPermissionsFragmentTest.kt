/*
 * Covers when home shows the notification permission prompt and what its two buttons do.
 * openHomeWithPrompt turns notifications off in the shadow NotificationManager and calls
 * onAppOpened before building home, and returns null as the fragment when home did not add the
 * prompt. Tracking is checked through Jumbo.queue, read by event name, by index in values or by
 * named fields. The not-now test serves two geocode replies from a MockWebServer registered
 * through WalletKitNetworkConfig, and polls the queue until each geocode event lands.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.UserLocationManager
import com.zomato.notifications.permission.NotificationPermissionHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.WalletKitNetworkConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionsFragmentTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** Notifications off and a second app open: home shows the prompt over its tabs. */
    private fun openHomeWithPrompt(): Pair<HomeActivity, NotificationPermissionsFragment?> {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        NotificationPermissionHelper.onAppOpened()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(NotificationPermissionsFragment::class.java.name)
        return activity to fragment as NotificationPermissionsFragment?
    }

    /**
     * Names of all queued events, in queue order.
     */
    private fun events() = Jumbo.queue.map { it.eventName }

    @Test
    fun homeShowsPromptOnlyFromTheSecondOpenWhileNotificationsAreOff() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // This first open, with notifications off, must not add the prompt; the open inside
        // openHomeWithPrompt then comes after onAppOpened and must add it.
        val first = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertNull(first.supportFragmentManager.findFragmentByTag(NotificationPermissionsFragment::class.java.name))
        val fragment = openHomeWithPrompt().second!!
        // The heading is hidden, while the subheading and both buttons show their string
        // resources.
        assertEquals(View.GONE, fragment.headingView!!.visibility)
        assertEquals(ResourceUtils.getString(R.string.enable_device_notif_heading), fragment.subheadingView!!.text.toString())
        assertEquals(ResourceUtils.getString(R.string.notifications_permissions_dialog_title), fragment.primaryButton!!.text.toString())
        assertEquals(ResourceUtils.getString(R.string.notification_not_now), fragment.secondaryButton!!.text.toString())
        // Showing the prompt counts once and queues its visible event.
        assertEquals(1, NotificationPermissionHelper.shownCount)
        assertTrue(events().contains("EVENT_NAME_PERMISSION_REQUEST_POP_UP_VISIBLE"))
    }

    @Test
    fun allowAsksTheSystemAndTracksTheAnswer() {
        val (activity, fragment) = openHomeWithPrompt()
        // Current location entity 7 is stored first, so the permission result event can carry it.
        LocationKitHelper.setCurrentLocation(ZomatoLocation().apply { entityId = 7 })
        fragment!!.primaryButton!!.performClick()
        assertTrue(NotificationPermissionHelper.isPermissionRequested)
        assertTrue(events().containsAll(listOf("notification_permission_cta_clicked", "notification_permission")))
        // The system request is read through the shadow activity, and answering it by hand
        // delivers the result as the system would.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val result = Jumbo.queue.last { it.eventName == "notification_permission_result" }
        // values[1] holds the granted flag as a string, and values[3] holds the entity id set
        // above.
        assertEquals("true", result.values[1])
        assertEquals("7", result.values[3])
        // Asked once, home does not show the prompt again.
        assertNull(openHomeWithPrompt().second)
    }

    @Test
    fun allowAfterADeclineOpensSettingsAndClosesThePrompt() {
        val (activity, fragment) = openHomeWithPrompt()
        // With the rationale flag set, the primary button must open the app's notification
        // settings and remove the prompt instead of asking the system again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        fragment!!.primaryButton!!.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun notNowFetchesTheLocationAndStoresItsGeocode() {
        val (activity, fragment) = openHomeWithPrompt()
        // Without location access the fetch fails: loaders reset and a toast tells to retry.
        fragment!!.secondaryButton!!.performClick()
        // After the failed fetch the button is clickable again, and one toast has been shown.
        assertTrue(fragment.secondaryButton!!.isClickable)
        assertTrue(ShadowToast.shownToastCount() == 1)
        // The not-now tap queues the CTA event with "false" at values[1].
        assertTrue(Jumbo.queue.any { it.eventName == "notification_permission_cta_clicked" && it.values[1] == "false" })

        val server = MockWebServer()
        // Two replies are queued in order: the first reports failure with a title, the second
        // success with entity 3 and place p9.
        server.enqueue(MockResponse().setBody("""{"status":"failed","title":"No service here"}"""))
        server.enqueue(MockResponse().setBody("""{"status":"success","location":{"entityId":3,"entityType":"subzone","place":{"placeId":"p9"}}}"""))
        server.start()
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        // Granting fine location and setting a last known GPS fix at 28.5, 77.2 lets the next tap
        // reach the geocode call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.5
            longitude = 77.2
        })

        fragment.secondaryButton!!.performClick()
        // encodedPath leaves out the query, so only the geocode endpoint is compared.
        assertEquals("/get_location_from_latlng", server.takeRequest().requestUrl!!.encodedPath())
        awaitEvent("LocationPermissionGeoCodeAPIFailed")
        // The failure title is carried into the event's secondary_value, and a second toast is
        // shown.
        assertEquals("No service here", Jumbo.queue.last { it.eventName == "LocationPermissionGeoCodeAPIFailed" }.fields["secondary_value"])
        assertEquals(2, ShadowToast.shownToastCount())

        // The next tap takes the success reply: the place id goes into primary_value, and entity 3
        // becomes the current location.
        fragment.secondaryButton!!.performClick()
        awaitEvent("LocationPermissionGeoCodeAPIFetched")
        assertEquals("p9", Jumbo.queue.last { it.eventName == "LocationPermissionGeoCodeAPIFetched" }.fields["primary_value"])
        assertEquals(3, LocationKitHelper.getCurrentLocation()!!.entityId)
        // Stored with the source the geocode was asked with.
        assertEquals("app_home", UserLocationManager.instance.lastUpdateSource)
        server.shutdown()
        activity.finish()
    }

    /**
     * Polls for up to ten seconds, sleeping 20 ms and draining the main looper each round, until
     * an event with that name is queued; on timeout it returns quietly and leaves the next
     * assertion to fail.
     */
    private fun awaitEvent(name: String) {
        val end = System.currentTimeMillis() + 10_000
        while (Jumbo.queue.none { it.eventName == name } && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
