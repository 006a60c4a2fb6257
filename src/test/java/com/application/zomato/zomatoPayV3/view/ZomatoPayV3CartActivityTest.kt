/*
 * Drives the pay-bill cart screen from a deep link against a local API server. It checks the
 * request the screen sends, the header it binds, what happens to a dining-package selection, and
 * how the screen handles its next-step action. The selection is planted through the fragment's
 * view model before the delayed response lands, so it already exists when the served data is
 * applied.
 */
package com.application.zomato.zomatoPayV3.view

import android.app.Activity
import com.application.zomato.app.awaitMain
import com.application.zomato.app.openLink
import com.application.zomato.app.serveApi
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartActivityTest {
    @Test
    fun billLoadsItsHeaderAndItsNextStepGoesBackToTheOpener() {
        // The answer comes late enough for a package to be picked first.
        val server = serveApi().apply { enqueue(okhttp3.mockwebserver.MockResponse().setBodyDelay(500, java.util.concurrent.TimeUnit.MILLISECONDS)
            .setBody("""{"header":{"title":{"text":"Pay bill"},"subtitle":{"text":"Table 4"}},"action":{"type":"deeplink","data":"zomato://bill"}}""")) }
        val activity = openLink<ZomatoPayV3CartActivity>("zomato://zpay?res_id=7&flow_type=dining_packages")
        val bill = activity.supportFragmentManager.findFragmentByTag(ZomatoPayV3CartActivity.TAG) as ZomatoPayV3CartFragment
        val picked = bill.getViewModel().getCartDataProvider()!!.selectedItems.apply { put("pkg", 2) }
        // The expected query keeps res_id from the link but not flow_type, and it adds lang and
        // app_version.
        assertEquals("/pay/v3/cart?res_id=7&lang=en&app_version=5.1.7", server.takeRequest().path)
        awaitMain { bill.headerTitle!!.text.isNotEmpty() }
        server.shutdown()
        assertEquals("Pay bill", bill.headerTitle!!.text.toString())
        assertEquals("Table 4", bill.headerSubtitle!!.text.toString())
        // The served action of a dining-package bill clears the packages picked before it opens.
        assertTrue(picked.isEmpty())
        assertEquals("zomato://bill", shadowOf(activity.application).nextStartedActivity.dataString)
        // An empty next-action value is enough to close the screen with RESULT_OK.
        bill.nextActionLD.value = CartNextActionData()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
