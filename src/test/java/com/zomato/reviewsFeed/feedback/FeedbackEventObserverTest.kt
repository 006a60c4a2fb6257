/*
 * Robolectric tests that screens react to values set on their observable fields:
 * FeedbackFragment's alert popup, NativeOTPActivity's failure statuses, and several wallet and
 * payment screens. show hosts a fragment in a chosen activity class, which PaymentOptionsFragment
 * needs, because it hands popups to a host that implements its InteractionListener. PopupHost is
 * that host and records the last popup. popup posts an AlertData to a feedback page and returns
 * the dialog it opened.
 */
package com.zomato.reviewsFeed.feedback

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedbackEventObserverTest {

    /**
     * Must be a FragmentActivity so show can host fragments in it. showPopup only stores the popup
     * for the test to compare by identity.
     */
    class PopupHost : FragmentActivity(), PaymentOptionsFragment.InteractionListener {
        var shown: Popup? = null
        override fun showPopup(popup: Popup?) {
            shown = popup
        }
    }

    /**
     * commitNow adds the fragment synchronously, so its views exist on return. The host defaults
     * to a plain FragmentActivity.
     */
    private fun <T : Fragment> show(fragment: T, host: Class<out FragmentActivity> = FragmentActivity::class.java): T {
        val activity = Robolectric.buildActivity(host).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * A fresh FeedbackActivity holds the FeedbackFragment as its first fragment.
     */
    private fun feedbackPage() = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().supportFragmentManager.fragments[0] as FeedbackFragment

    private fun popup(fragment: FeedbackFragment): AlertDialog {
        // The message is "Could not send", the negative button is "Leave" and the positive action
        // is "Retry". The test clicks them by resource id.
        fragment.alertData.value = AlertData(TextData("Could not send"), ButtonData("Leave"), positiveAction = ButtonData("Retry"))
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun feedbackPopupRetriesOrLeaves() {
        val feedback = feedbackPage()
        val dialog = popup(feedback)
        assertEquals("Could not send", dialog.findViewById<TextView>(R.id.write_review_popup_message).text.toString())
        // Retry closes the dialog and sets the scroll position to 0, but keeps the page open.
        dialog.findViewById<View>(R.id.write_review_popup_positive).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(0, feedback.scrollToPositionLD.value)
        assertFalse(feedback.requireActivity().isFinishing)

        // A second popup on the same fragment: "Leave" finishes the activity.
        popup(feedback).findViewById<View>(R.id.write_review_popup_negative).performClick()
        assertTrue(feedback.requireActivity().isFinishing)

        // No popup to show: the page closes at once.
        val other = feedbackPage()
        other.alertData.value = null
        assertTrue(other.requireActivity().isFinishing)
    }

    @Test
    fun nativeOtpFailureReportsItsStatusAndCloses() {
        val withError = Robolectric.buildActivity(NativeOTPActivity::class.java, Intent().putExtra("track_id", "t1")).setup().get()
        // A failure with a message shows it and sets payment_status to 1 right away. The page
        // finishes only after the 2000 ms idle below.
        withError.status.value = NativeOTPStatusObj.FailureWithError("Bank declined")
        assertEquals("Bank declined", withError.nativeOTPErrorText.text.toString())
        assertEquals(View.VISIBLE, withError.nativeOTPErrorContainer!!.visibility)
        assertEquals(1, shadowOf(withError).resultIntent.getIntExtra("payment_status", -1))
        assertFalse(withError.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(withError.isFinishing)

        val withoutError = Robolectric.buildActivity(NativeOTPActivity::class.java).setup().get()
        // A failure without a message puts its code, 3, into payment_status with RESULT_OK and
        // finishes at once.
        withoutError.status.value = NativeOTPStatusObj.FailureWithoutError(3)
        assertEquals(Activity.RESULT_OK, shadowOf(withoutError).resultCode)
        assertEquals(3, shadowOf(withoutError).resultIntent.getIntExtra("payment_status", -1))
        assertTrue(withoutError.isFinishing)
    }

    @Test
    fun screensApplyTheirObservedValues() {
        val balance = show(GiftCardBalanceFragment())
        val overlay = NitroOverlayData().apply { overlayType = 1 }
        balance.overlayData.value = overlay
        // The overlay shows the exact object that was posted, not a copy.
        assertSame(overlay, balance.nitroOverlay!!.item)
        assertEquals(View.VISIBLE, balance.nitroOverlay!!.visibility)

        val intro = show(ZomatoMoneyIntroPageFragment())
        val help = ZButtonFontWithBadgeCountData(2).apply { text = "?" }
        intro.headerData.value = NavigationHeaderData(listOf(help))
        // The header's single button data is bound by identity to the right-hand header button.
        assertSame(help, intro.headerRightButton!!.buttonData)

        val options = show(PaymentOptionsFragment(), PopupHost::class.java)
        val sent = Popup("Offer", "Pay by card")
        options.popup.value = sent
        assertSame(sent, (options.requireActivity() as PopupHost).shown)

        val retry = show(RetryV2BottomSheetFragment())
        retry.viewModel!!.showProgress.value = true
        assertEquals(View.VISIBLE, retry.progressView!!.visibility)
        // A null value hides the progress view, just as false would leave it hidden.
        retry.viewModel!!.showProgress.value = null
        assertEquals(View.GONE, retry.progressView!!.visibility)

        val vpa = Robolectric.buildActivity(VPAVerificationActivity::class.java).setup().get()
        vpa.progress.value = 40
        // The progress value posted, 40, becomes the bar's progress unchanged.
        assertEquals(40, vpa.progressBar!!.progress)
    }
}
