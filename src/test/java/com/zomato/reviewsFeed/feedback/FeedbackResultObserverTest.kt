/*
 * Drives feedback and payment screens by writing values into their observable fields and checking
 * what then happens on the host activity under Robolectric: result intents, result codes,
 * finishing, started activities and shown text. The show helper puts a bare fragment into a plain
 * FragmentActivity's content view. Each assertion follows its write directly with no looper
 * idling, so every reaction is expected to happen at once on the main thread. The two tests share
 * no state; each builds its own activities.
 */
package com.zomato.reviewsFeed.feedback

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

@RunWith(RobolectricTestRunner::class)
class FeedbackResultObserverTest {

    /**
     * A minimal list item, used only to check that the adapter keeps the very object it was given.
     */
    private class Row : UniversalRvData

    /**
     * commitNow attaches the fragment synchronously, so its view and fields exist before the
     * caller starts writing to them.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun screensHandBackTheirResultsAndClose() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get().supportFragmentManager.fragments[0] as FeedbackFragment
        // Posting Unit to closePage must finish the hosting FeedbackActivity.
        feedback.closePage.value = Unit
        assertTrue(feedback.requireActivity().isFinishing)

        val options = show(PaymentOptionsFragment())
        // Going by the assertion that follows, the first value of ResultData becomes the extra's
        // key and the second its value, so "card" maps to "c1" in the result intent.
        options.result.value = PaymentOptionsUtils.ResultData("card", "c1")
        assertEquals("c1", shadowOf(options.requireActivity()).resultIntent.getStringExtra("card"))
        assertTrue(options.requireActivity().isFinishing)

        // This argument flag is expected to come back unchanged as a boolean extra in the result
        // intent checked below.
        val retry = show(RetryV2BottomSheetFragment().apply {
            arguments = android.os.Bundle().apply { putBoolean("should_not_proceed_to_payment", true) }
        })
        val action = ActionItemData("deeplink")
        // viewModel must already exist once show returns. One retry result should yield status
        // "retry", the action as a serializable extra, the copied flag and RESULT_OK.
        retry.viewModel!!.retryResult.value = PaymentPageResultData("r1", action)
        val result = shadowOf(retry.requireActivity()).resultIntent
        assertEquals("retry", result.getStringExtra("status"))
        assertEquals(action, result.getSerializableExtra("payment_page_result_trigger_action_data"))
        assertTrue(result.getBooleanExtra("should_not_proceed_to_payment", false))
        assertEquals(Activity.RESULT_OK, shadowOf(retry.requireActivity()).resultCode)

        val cart = show(GiftCartFragment())
        val intent = Intent("open_card")
        // The pair is the intent and a request code of 7; only the started intent's action is
        // checked, not the code.
        cart.launchForResult.value = intent to 7
        val started = shadowOf(cart.requireActivity()).nextStartedActivityForResult
        assertEquals("open_card", started.intent.action)
    }

    @Test
    fun screensShowTheirObservedValues() {
        val sheet = show(ZMoneyBottomSheet())
        val snippet = Row()
        sheet.snippets.value = listOf(snippet)
        // assertSame proves the adapter holds the posted instance itself, not an equal copy.
        assertSame(snippet, sheet.adapter.getItem(0))

        val otp = Robolectric.buildActivity(NativeOTPActivity::class.java).setup().get()
        otp.info.value = "OTP sent"
        assertEquals("OTP sent", otp.infoText!!.text.toString())

        val vpa = Robolectric.buildActivity(VPAVerificationActivity::class.java).setup().get()
        vpa.status.value = "Waiting for approval"
        assertEquals("Waiting for approval", vpa.statusText!!.text.toString())
        // A null status must leave the last text in place, so null is ignored rather than clearing
        // the view.
        vpa.status.value = null
        assertEquals("Waiting for approval", vpa.statusText!!.text.toString())
    }
}
