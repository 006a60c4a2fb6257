/*
 * Runs the location sheet against a mock server to check the predicted-address path. Tapping the
 * current-location row asks /get_predicted_address with the device's coordinates, and the confirm
 * panel's repo fills in from the answer. The dispatcher hands out the queued answers in order, an
 * address first and then an empty object, and records each predicted-address path. Every other
 * request gets "{}". In both cases the repo shows LOADING and settles 1500 ms later: LOADED when
 * an address came back and FAILED when none did.
 */
package com.zomato.library.locations.address.v2.repo

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.walletkit.WalletKitNetworkConfig
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PredictedAddressCallbackTest {

    @Test
    fun currentLocationRowPredictsTheAddressAtTheDeviceThenLoadsItAndAMissingOneFails() {
        // Consumed from the front, one per predicted-address request. A third such request would
        // find the deque empty.
        val answers = ArrayDeque(listOf("""{"address":{"id":5,"location":{"displayTitle":"Home","latLng":{"latitude":28.5,"longitude":77.2}}}}""", "{}"))
        val asked = ArrayList<String>()
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Only predicted-address requests consume an answer and are recorded, so asked
                // lists exactly those calls.
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                    if (request.path!!.startsWith("/get_predicted_address")) answers.removeFirst().also { asked += request.path!! } else "{}")
            }
            start()
        }
        // Points the app's network client at the mock server.
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val sheet = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        // Location permission, an enabled GPS provider and a fix at 28.0, 77.0 are set up before
        // the change button is pressed, so the current-location row has a device position to use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(sheet.getSystemService(LocationManager::class.java)).run {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 28.0; longitude = 77.0 })
        }
        (sheet.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment).changeButton!!.performClick()
        // Runs the main looper so that the search panel opened by the change button is attached
        // before its row is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        val repo = confirmAtDeviceLocation(sheet)
        // The device fix (28.0, 77.0) goes into lat and lon. The fetched location takes the
        // answer's 28.5, 77.2, not the device's coordinates.
        assertEquals(listOf("/get_predicted_address?lat=28.0&lon=77.0&lang=en&app_version=5.1.7"), asked)
        assertEquals(true, repo.addressPredictedLiveData.value)
        assertEquals("Home", repo.addressResultModel!!.location!!.displayTitle)
        assertEquals(ZLatLng(28.5, 77.2), repo.fetchedLocation!!.latLng)
        // Shown as loading, then loaded 1500 ms later.
        assertEquals(LoadState.LOADING, repo.loadStateLiveData.value)
        // LOADED appears only after the looper is advanced by 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(LoadState.LOADED, repo.loadStateLiveData.value)

        // No address predicted: FAILED 1500 ms later.
        val missing = confirmAtDeviceLocation(sheet)
        // The second tap gets "{}", and the repo still reports LOADING first.
        assertEquals(LoadState.LOADING, missing.loadStateLiveData.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(LoadState.FAILED, missing.loadStateLiveData.value)
        server.shutdown()
    }

    /** Taps the search panel's current-location row: the confirm panel it opens, once its prediction is answered. */
    private fun confirmAtDeviceLocation(sheet: LocationSearchActivity): ConfirmLocationRepo {
        val list = (sheet.supportFragmentManager.findFragmentByTag("SelectLocationFragment") as LocationSearchFragment).binding.recyclerView
        // The list is measured and laid out at 1080 wide and up to 1920 high so that its first row
        // exists as a child to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.title).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val repo = (sheet.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment).repo
        // Polls for up to 10 seconds, idling the looper every 20 ms, until the repo drops its
        // predicted-address call. The assert below fails if the call never clears.
        val end = System.currentTimeMillis() + 10_000
        while (repo.predictedAddressCall != null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(repo.predictedAddressCall)
        return repo
    }
}
