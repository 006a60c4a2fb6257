package payments.zomato.paymentkit.topupwallet.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TopUpWalletActivityTest {

    @Test
    fun madeOrderIsPaidAndAnUnpaidTopUpStays() {
        val activity = Robolectric.buildActivity(TopUpWalletActivity::class.java).setup().get()
        activity.binding.amountInput.editText!!.setText("250")
        activity.viewModel.orderIdLD.value = "top-1"
        assertEquals("top-1", activity.orderId)
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
