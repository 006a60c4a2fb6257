/*
 * Robolectric tests for the donation cart fragment, opened through its deep link. show() launches
 * the host, drains the looper, finds the fragment by its class-name tag and gets its view model
 * through ViewModelProvider(fragment). The tests rely on that view model being the one the
 * fragment observes. They check the served cart's rendering, how button taps map to payment
 * actions, the delayed close after a placed donation, and the failure banner.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FeedingIndiaCartFragmentTest {

    private fun show(): Pair<FeedingIndiaCartFragment, FeedingIndiaCartViewModel> {
        val host = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://feeding_india")
        ShadowLooper.idleMainLooper()
        val fragment = host.supportFragmentManager.findFragmentByTag(FeedingIndiaCartFragment::class.java.name) as FeedingIndiaCartFragment
        // ViewModelProvider(fragment) returns the instance stored for this fragment, so LiveData
        // writes below reach the fragment's observers.
        return fragment to ViewModelProvider(fragment).get(FeedingIndiaCartViewModel::class.java)
    }

    @Test
    fun theLoadedCartShowsItsRowsAndItsButtonWithItsStateAndError() {
        // The body serves three rows, a button title, disabled state, an error and
        // show_cart_button false; each is checked below.
        val server = com.application.zomato.app.serveApi("""{"results":[{"type":"donation_options","snippetData":{"postKey":"5 meals"}},{"type":"donation_options","snippetData":{"postKey":"10 meals"}},{"type":"citizen_ship_checkbox","snippetData":{"isSelected":true}}],
            "cart_button":{"titleData":{"text":"Donate"}},"disabled":true,"error":"Payment failed","show_cart_button":false}""")
        val (fragment, _) = show()
        // Waits until show_cart_button false has hidden the container, which shows the response
        // has been applied.
        com.application.zomato.app.awaitMain { fragment.cartButtonContainer.visibility == View.GONE }
        assertEquals("/feeding_india/cart?lang=en&app_version=5.1.7", server.takeRequest().path)
        server.shutdown()
        com.application.zomato.app.assertShows(fragment.requireView(), "5 meals", "10 meals")
        // The third row is the checkbox, checked because its item has isSelected true.
        assertTrue((fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.application.zomato.R.id.recycler_view).getChildAt(2) as android.widget.CheckBox).isChecked)
        assertEquals("Donate", fragment.cartButton.cartButtonData!!.titleData!!.text)
        assertTrue(fragment.cartButton.isButtonDisabled)
        assertEquals("Payment failed", fragment.pgFailure.text.toString())
    }

    @Test
    fun buttonTapsReachThePaymentListener() {
        val (fragment, vm) = show()
        // With no disabled state, the checkout tap posts ACTION_CHECKOUT.
        fragment.cartButton.checkoutView.performClick()
        assertEquals(FeedingIndiaCartViewModel.ACTION_CHECKOUT, vm.paymentActionLD.value)
        // Once the disabled-state LiveData is true, the same tap posts ACTION_DISABLED.
        vm.donateNowButtonDisabledStateLd.value = true
        fragment.cartButton.checkoutView.performClick()
        assertEquals(FeedingIndiaCartViewModel.ACTION_DISABLED, vm.paymentActionLD.value)
        fragment.cartButton.paymentView.performClick()
        assertEquals(FeedingIndiaCartViewModel.ACTION_CHANGE_PAYMENT, vm.paymentActionLD.value)
    }

    @Test
    fun thePlacedDonationClosesTheSheetASecondLater() {
        val (fragment, vm) = show()
        // Right after the donation is placed the fragment stays; it must be removed only after the
        // clock moves one second.
        vm.donationPlacedLD.value = Unit
        assertTrue(fragment.isAdded)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(!fragment.isAdded)
    }

    @Test
    fun tappingTheFailureBannerChangesPaymentAndHidesIt() {
        val (fragment, vm) = show()
        vm.cartButtonError.value = "Payment failed"
        // Tapping the banner must both request a payment change and hide the banner.
        fragment.pgFailure.performClick()
        assertEquals(FeedingIndiaCartViewModel.ACTION_CHANGE_PAYMENT, vm.paymentActionLD.value)
        assertEquals(View.GONE, fragment.pgFailure.visibility)
    }
}
