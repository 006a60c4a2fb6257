package com.zomato.library.locations.address.v2.repo

import android.os.Looper
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.MapConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.walletkit.WalletKitNetworkConfig
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PredictedAddressCallbackTest {

    @Test
    fun predictedAddressIsShownThenLoadedAndAMissingOneFails() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"address":{"id":5,"location":{"displayTitle":"Home","latLng":{"latitude":28.5,"longitude":77.2}}}}"""))
        server.enqueue(MockResponse().setBody("{}"))
        server.start()
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        val config = LocationSearchActivityStarterConfig(mapConfig = MapConfig())
        val repo = ConfirmLocationRepo(2, initModel = ConfirmLocationFragment.InitModel(config))

        repo.fetchPredictedAddress(ZLatLng(28.0, 77.0))
        assertEquals("/get_predicted_address?lat=28.0&lon=77.0&lang=en&app_version=5.1.7", server.takeRequest().path)
        awaitCallDone(repo)
        assertEquals(5, config.mapConfig!!.userAddress!!.id)
        assertEquals(true, repo.addressPredictedLiveData.value)
        assertEquals("Home", repo.addressResultModel!!.location!!.displayTitle)
        assertEquals(ZLatLng(28.5, 77.2), repo.fetchedLocation!!.latLng)
        // Shown as loading, then loaded 1500 ms later.
        assertEquals(LoadState.LOADING, repo.loadStateLiveData.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(LoadState.LOADED, repo.loadStateLiveData.value)

        // No address predicted: FAILED 1500 ms later.
        repo.fetchPredictedAddress(ZLatLng(28.0, 77.0))
        awaitCallDone(repo)
        assertEquals(LoadState.LOADING, repo.loadStateLiveData.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(LoadState.FAILED, repo.loadStateLiveData.value)
        server.shutdown()
    }

    private fun awaitCallDone(repo: ConfirmLocationRepo) {
        val end = System.currentTimeMillis() + 10_000
        while (repo.predictedAddressCall != null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(repo.predictedAddressCall)
    }
}
