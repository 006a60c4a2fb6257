/*
 * Opens the pay cart page through a deeplink against a served API that answers first with a bill
 * and then with a plain "oops" body. The test checks the cart request path. It checks that a
 * non-editable input hides the pay button while the ribbon and result rows show. It also checks
 * that a reload started through the view model's refresh value ends in the error overlay with the
 * bottom bar hidden.
 */
package com.zomato.dining.zomatoPayV3.view

import android.view.View
import com.application.zomato.app.awaitMain
import com.application.zomato.app.openLink
import com.application.zomato.app.serveApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartFragmentTest {

    @Test
    fun theBillLoadsItsInputButtonAndRibbonAndAFailedReloadShowsTheErrorOverlay() {
        val server = serveApi("""{"input":{"text":"120","editable":false},"button":{"text":"Pay"},"ribbon":{"text":"Save 10%"},"results":[{"type":"image_text_snippet_type_17","snippetData":{"title":{"text":"Bill total"}}},{"type":"image_text_snippet_type_17","snippetData":{"title":{"text":"Tip added"}}}]}""", "oops")
        val fragment = openLink<com.application.zomato.app.FragmentHostActivity>("zomato://dining_pay?res_id=7").supportFragmentManager.fragments.single() as ZomatoPayV3CartFragment
        val vm = fragment.getPageViewModel()
        awaitMain { vm.inputTextLD.value != null }
        // The query carries res_id from the link plus the lang and app_version values the client
        // adds.
        assertEquals("/dining/pay/cart?res_id=7&lang=en&app_version=5.1.7", server.takeRequest().path)
        // A fixed amount: no pay button over it, and the ribbon shows.
        assertEquals(View.GONE, fragment.binding.bottomButtonContainer.visibility)
        assertEquals("120", fragment.binding.inputText.currentData!!.text)
        assertNotNull(fragment.binding.inputText.railView.adapter)
        assertEquals(false, vm.inputEditableLD.value)
        com.application.zomato.app.assertShows(fragment.requireView(), "Bill total", "Tip added")
        assertEquals(View.VISIBLE, fragment.binding.ribbonContainer.visibility)

        // The cart is asked to show again: its reload fails, and the error overlay hides the bottom bar.
        vm.refreshCartLD.value = true
        awaitMain { vm.overlayErrorLD.value == true }
        assertEquals(View.GONE, fragment.binding.bottomContainer.visibility)
        server.shutdown()
    }
}
