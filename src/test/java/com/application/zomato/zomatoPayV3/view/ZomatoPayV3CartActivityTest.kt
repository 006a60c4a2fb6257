package com.application.zomato.zomatoPayV3.view

import android.app.Activity
import android.os.Looper
import com.application.zomato.app.ZomatoNetworkConfig
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.commons.network.retrofit.RetrofitHelper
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
class ZomatoPayV3CartActivityTest {
    @Test
    fun billLoadsItsHeaderAndItsNextStepGoesBackToTheOpener() {
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"header":{"title":{"text":"Pay bill"},"subtitle":{"text":"Table 4"}}}""")); start() }
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        val activity = Robolectric.buildActivity(ZomatoPayV3CartActivity::class.java).setup().get()
        val bill = activity.supportFragmentManager.findFragmentByTag(ZomatoPayV3CartActivity.TAG) as ZomatoPayV3CartFragment
        assertEquals("/pay/v3/cart?res_id=0&lang=en&app_version=5.1.7", server.takeRequest().path)
        val end = System.currentTimeMillis() + 5000
        while (bill.headerTitle!!.text.isEmpty() && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("Pay bill", bill.headerTitle!!.text.toString())
        assertEquals("Table 4", bill.headerSubtitle!!.text.toString())
        bill.nextActionLD.value = CartNextActionData()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        server.shutdown()
    }
}
