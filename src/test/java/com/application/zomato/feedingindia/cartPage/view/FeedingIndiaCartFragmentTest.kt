package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.lib.snippets.GenericCartButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
        return fragment to ViewModelProvider(fragment).get(FeedingIndiaCartViewModel::class.java)
    }

    @Test
    fun eachStateChangeRebuildsTheButtonFromAllThree() {
        val (fragment, vm) = show()
        val data = GenericCartButton.GenericCartButtonData()
        vm.cartButtonDataLD.value = data
        vm.donateNowButtonDisabledStateLd.value = true
        vm.cartButtonError.value = "Payment failed"
        assertSame(data, fragment.cartButton.cartButtonData)
        assertTrue(fragment.cartButton.isButtonDisabled)
        assertEquals(View.VISIBLE, fragment.pgFailure.visibility)
        assertEquals("Payment failed", fragment.pgFailure.text.toString())
    }

    @Test
    fun buttonTapsReachThePaymentListener() {
        val (fragment, vm) = show()
        fragment.cartButton.checkoutView.performClick()
        assertEquals(FeedingIndiaCartViewModel.ACTION_CHECKOUT, vm.paymentActionLD.value)
        vm.donateNowButtonDisabledStateLd.value = true
        fragment.cartButton.checkoutView.performClick()
        assertEquals(FeedingIndiaCartViewModel.ACTION_DISABLED, vm.paymentActionLD.value)
        fragment.cartButton.paymentView.performClick()
        assertEquals(FeedingIndiaCartViewModel.ACTION_CHANGE_PAYMENT, vm.paymentActionLD.value)
    }

    @Test
    fun buttonHidesOnAskAndThePlacedDonationClosesTheSheetASecondLater() {
        val (fragment, vm) = show()
        vm.cartButtonVisibleLD.value = false
        assertEquals(View.GONE, fragment.cartButtonContainer.visibility)
        vm.donationPlacedLD.value = Unit
        assertTrue(fragment.isAdded)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(!fragment.isAdded)
    }

    @Test
    fun tappingTheFailureBannerChangesPaymentAndHidesIt() {
        val (fragment, vm) = show()
        vm.cartButtonError.value = "Payment failed"
        fragment.pgFailure.performClick()
        assertEquals(FeedingIndiaCartViewModel.ACTION_CHANGE_PAYMENT, vm.paymentActionLD.value)
        assertEquals(View.GONE, fragment.pgFailure.visibility)
    }
}
