/*
 * Robolectric tests that screens react to values set on their observable fields. They cover
 * WriteReviewFragment's compressedImageUpdate, loading and empty-content flags on payment-kit
 * screens, and the OTP page's data. They also check that PaymentsActivity routes a selected wallet
 * to the app's wallet page, or finishes when a Paytm or Amazon Pay hand-off is requested. show
 * hosts any fragment in a bare FragmentActivity, so views are ready when it returns.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.nativeotp.utils.OtpPageData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.Utils
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment

@RunWith(RobolectricTestRunner::class)
class WriteReviewObserverTest {

    /**
     * A DialogFragment goes through showNow and anything else is added to android.R.id.content
     * with commitNow. Both run synchronously, so the fragment's binding exists on return.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        if (fragment is androidx.fragment.app.DialogFragment) fragment.showNow(activity.supportFragmentManager, null)
        else activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun droppedPhotoLeavesTheRow() {
        val review = show(WriteReviewFragment())
        val photos = review.binding!!.photosRow.adapter.data
        photos += listOf("a.jpg", "b.jpg")
        // The update naming "a.jpg" drops it from the row. The one naming "z.jpg", which is not in
        // the list, changes nothing, so only "b.jpg" is left.
        review.viewModel!!.compressedImageUpdate.value = "a.jpg" to 0
        review.viewModel!!.compressedImageUpdate.value = "z.jpg" to 5
        assertEquals(listOf("b.jpg"), photos)
    }

    @Test
    fun screensShowTheirObservedValues() {
        val cvv = show(CardCVVFragment())
        cvv.loading.value = true
        // While loading, the proceed button is disabled.
        assertFalse(cvv.binding.proceedButton.isEnabled)

        val none = show(NoneEligibleFragment())
        none.loading.value = true
        assertEquals(View.VISIBLE, none.progressView!!.visibility)

        val retry = show(RetryFragment())
        retry.noContent.value = true
        assertEquals(View.VISIBLE, retry.noContentView.visibility)

        val otp = Robolectric.buildActivity(NativeOTPActivity::class.java).setup().get()
        // OtpData(6) sets the code length. Typing "12345678" afterwards keeps only 6 characters.
        otp.pageData.value = OtpPageData("#FFFFFF", "Verify", "Enter OTP", "Sent to 98xxx", null, OtpPageData.OtpData(6))
        assertEquals("Verify", otp.verifyButton!!.text.toString())
        assertEquals("Enter OTP", otp.titleTextView!!.text.toString())
        otp.otpEditText!!.setText("12345678")
        assertEquals(6, otp.otpEditText!!.text.length)
    }

    @Test
    fun walletPaymentsOpenTheWalletOrFailWithoutIt() {
        // The payments screen opens the methods page; the wallet picked there opens the app's wallet.
        val wallet = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        // Creating PaymentsActivity at once starts PaymentOptionsActivity for a result.
        val methods = shadowOf(wallet).nextStartedActivityForResult
        assertEquals(PaymentOptionsActivity::class.java.name, methods.intent.component!!.className)
        // A SELECT action with a "ppi_wallet" option sends the payments page to ZWalletActivity
        // with the ADD_MONEY page type.
        shadowOf(wallet).receiveResult(methods.intent, Activity.RESULT_OK, Intent().putExtra(PaymentOptionsActivity.KEY_ACTION, Utils.Actions.SELECT)
            .putExtra(PaymentOptionsActivity.KEY_OPTION, PaymentOption("Wallet", "select", "ppi_wallet")))
        val started = shadowOf(wallet).nextStartedActivityForResult
        assertEquals(ZWalletActivity::class.java.name, started.intent.component!!.className)
        assertEquals(ZWalletPageType.ADD_MONEY, (started.intent.getSerializableExtra("KEY_CONFIG") as ZWalletActivity.InitModel).pageType)
        // PaymentsSdk.zWalletConfig is shared state. It is cleared here, so the Paytm and Amazon
        // Pay cases run with no wallet config.
        PaymentsSdk.zWalletConfig = null

        // Paytm is not installed here: the hand-off fails and the page closes.
        val paytm = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        paytm.walletInvokeData.value = WalletInvokeFlowData("paytm", orderId = "o1")
        assertTrue(paytm.isFinishing)

        // Amazon Pay runs with no merchant id. A request with only a pay URL still ends with the
        // page finishing.
        PaymentsSdk.amazonPayMerchantId = null
        val amazon = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        amazon.walletInvokeData.value = WalletInvokeFlowData("amazon_pay", payUrl = "https://pay")
        assertTrue(amazon.isFinishing)
    }
}
