/*
 * Opens the location sheet's confirm panel directly at 12.9, 77.6 against a mock server that
 * answers the lookup with a location titled "Office". It checks the reverse-lookup request. It
 * checks that the repo ends LOADED with a location-type result and that the view model stops
 * loading. Finally it checks that clicking the panel's first child passes the looked-up title on
 * and finishes the sheet.
 */
package com.zomato.library.locations.address.v2.repo

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.animation.core.d0
import com.application.zomato.app.ConsumerKitLocationCommunicatorImpl
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.SavedLocationType
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.walletkit.WalletKitNetworkConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZomatoLocationCallbackTest {

    @Test
    fun confirmPanelLooksTheLocationUpAndConfirmingItMakesItTheAppLocation() {
        val server = MockWebServer()
        // One response is queued, and the first request made takes it.
        server.enqueue(MockResponse().setBody("""{"status":"success","location":{"displayTitle":"Office"}}"""))
        server.start()
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        activity.showConfirmLocation(ConfirmLocationFragment.InitModel(config, location = ZomatoLocation(latLng = ZLatLng(12.9, 77.6))))
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment
        // takeRequest blocks until the first request arrives. Its path starts with the panel's
        // coordinates as lat and lon.
        assertTrue(server.takeRequest().path!!.startsWith("/get_location_from_latlng?lat=12.9&lon=77.6"))
        // Idles the looper and sleeps in 20 ms steps for up to 10 seconds while the state is still
        // LOADING, then requires LOADED.
        val end = System.currentTimeMillis() + 10_000
        while (confirm.repo.loadStateLiveData.value == LoadState.LOADING && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(LoadState.LOADED, confirm.repo.loadStateLiveData.value)
        // A lookup by coordinates gives a result typed TYPE_LOCATION.
        assertEquals(SavedLocationType.TYPE_LOCATION, confirm.repo.addressResultModel!!.type)
        assertEquals(false, confirm.viewmodel.isLoading().value)

        (confirm.view as ViewGroup).getChildAt(0).performClick()
        assertEquals("Office", (d0.a as ConsumerKitLocationCommunicatorImpl).displayTitle)
        // Queued main-looper work is run before checking that the sheet is finishing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        server.shutdown()
    }
}
