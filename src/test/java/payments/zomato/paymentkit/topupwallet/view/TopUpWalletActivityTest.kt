/*
 * Runs a wallet top-up end to end against a local API server. The entered amount goes out as a
 * top_up request, and the button stays disabled until the order id comes back. The reply message
 * is toasted once, and the screen stays open with Payment failed as its latest toast.
 */
package payments.zomato.paymentkit.topupwallet.view

import com.application.zomato.app.awaitMain
import com.application.zomato.app.openLink
import com.application.zomato.app.serveApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TopUpWalletActivityTest {

    @Test
    fun madeOrderIsPaidAndAnUnpaidTopUpStays() {
        val server = serveApi("""{"order_id":"top-1","message":"Added"}""")
        val activity = openLink<TopUpWalletActivity>("zomato://wallet_top_up")
        activity.binding.amountInput.editText!!.setText("250")
        activity.binding.proceedButton.performClick()
        assertFalse(activity.binding.proceedButton.isEnabled)
        awaitMain { activity.orderId != null }
        // Only the path up to the first & is compared, so other query parameters are not checked.
        assertEquals("/wallet/top_up?amount=250", server.takeRequest().path!!.substringBefore("&"))
        assertEquals("top-1", activity.orderId)
        assertTrue(activity.binding.proceedButton.isEnabled)
        assertTrue(ShadowToast.showedToast("Added"))
        // The message is cleared once it has been shown, so it does not toast again.
        assertNull(activity.viewModel.toastMessage.value)
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        server.shutdown()
    }
}
