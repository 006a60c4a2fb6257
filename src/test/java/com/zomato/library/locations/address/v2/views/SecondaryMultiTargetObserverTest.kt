/*
 * Robolectric tests that check screens and view models react to values pushed into them. Bus
 * events posted through EventBus reach the feed view model's LiveData and the payment options'
 * refresh count. Setting each screen's observed value updates its views or starts an activity.
 * Fragments are hosted in a bare FragmentActivity by show, while activities are built directly
 * through Robolectric. Where a delivery passes through the main looper, the test idles it before
 * reading the result.
 */
package com.zomato.library.locations.address.v2.views

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.walletkit.giftCard.purchaseFlow.data.HeaderData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.retry.RetryFragment

@RunWith(RobolectricTestRunner::class)
class SecondaryMultiTargetObserverTest {

    /**
     * Hosts the fragment in a fresh, fully set-up FragmentActivity under android.R.id.content.
     * commitNow runs the transaction synchronously, so the fragment's views exist before the
     * caller writes to its observed values.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun busEventsReachTheFeedAndThePaymentOptions() {
        val feed = BaseFeedViewModel()
        val deleted = DeleteCommentPayload("success", "c1")
        EventBus.post(BusEvent(BaseFeedViewModel.DELETE_COMMENT_EVENT, deleted))
        // The bus delivery reaches the view model through the main looper, so the looper is
        // drained before asserting. assertSame checks that the very payload instance that was
        // posted is stored.
        ShadowLooper.idleMainLooper()
        assertSame(deleted, feed.deleteCommentPayload.value)
        // A payload whose status is "failed" and which carries no comment id is expected to
        // produce the generic error text in errorMessage.
        EventBus.post(BusEvent(BaseFeedViewModel.DELETE_COMMENT_EVENT, DeleteCommentPayload("failed")))
        ShadowLooper.idleMainLooper()
        assertEquals("Something went wrong. Please try again.", feed.errorMessage.value)

        val options = show(PaymentOptionsFragment())
        // The refresh event carries a null payload. The count is read right after posting, with no
        // looper idle, so the first refresh must be applied synchronously and leave the count at
        // 1.
        EventBus.post(BusEvent(PaymentOptionsFragment.REFRESH_PAYMENT_OPTIONS_EVENT, null))
        assertEquals(1, options.viewModel!!.refreshes.value)
    }

    @Test
    fun screensApplyTheirObservedValues() {
        val feedback = Robolectric.buildActivity(com.zomato.reviewsFeed.feedback.FeedbackActivity::class.java).setup().get().supportFragmentManager.fragments[0] as FeedbackFragment
        feedback.overlayData.value = NitroOverlayData().apply { overlayType = 2 }
        assertEquals(View.VISIBLE, feedback.overlay!!.visibility)

        val landing = show(GiftCardLandingPageFragment())
        landing.headerData.value = HeaderData(TextData("Gift cards"))
        assertEquals("Gift cards", landing.titleView!!.text.toString())

        val retry = show(RetryFragment())
        retry.backgroundColor.value = ColorData(hex = "#00FF00")
        // The hex "#00FF00" has no alpha part, so the drawable's colour is expected to be fully
        // opaque: 0xFF00FF00, converted to a signed Int.
        assertEquals(0xFF00FF00.toInt(), (retry.backgroundView!!.background as ColorDrawable).color)

        val payments = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        val otpArgs = Bundle().apply { putString("txn", "t1") }
        payments.otpBundle.value = otpArgs
        // Setting the bundle should launch NativeOTPActivity for a result. The shadow records that
        // launch; its intent carries the bundle under "init_bundle", and its request code must
        // equal the activity's otpRequestCode.
        val started = shadowOf(payments).nextStartedActivityForResult
        assertEquals(NativeOTPActivity::class.java.name, started.intent.component!!.className)
        assertEquals("t1", started.intent.getBundleExtra("init_bundle")!!.getString("txn"))
        assertEquals(payments.otpRequestCode, started.requestCode)

    }
}
