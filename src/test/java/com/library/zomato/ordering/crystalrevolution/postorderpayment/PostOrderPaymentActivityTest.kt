/*
 * Checks how the post-order payment screen reacts to its view model's LiveData. A failure carrying
 * an action finishes with RESULT_OK and returns that action, a failure without one opens the
 * failure sheet, and a null failure cancels. A status with success data shows the success sheet,
 * which its done button dismisses, while a status without success data finishes the screen. Values
 * are set directly on the LiveData, so each reaction runs at once on the main thread.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

@RunWith(RobolectricTestRunner::class)
class PostOrderPaymentActivityTest {

    /**
     * Each call builds a new, fully started activity, so the cases share no state.
     */
    private fun launch() = Robolectric.buildActivity(PostOrderPaymentActivity::class.java).setup().get()

    @Test
    fun failureReturnsItsActionOrShowsTheFailureSheet() {
        val withAction = launch()
        val action = ActionItemData("deeplink")
        withAction.viewModel.paymentFailureLD.value = PaymentFailureData(action)
        assertTrue(withAction.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(withAction).resultCode)
        // The action is returned through the failure_action serializable extra.
        assertEquals(action, shadowOf(withAction).resultIntent.getSerializableExtra("failure_action"))

        val plain = launch()
        val failure = PaymentFailureData()
        plain.viewModel.paymentFailureLD.value = failure
        assertFalse(plain.isFinishing)
        // The sheet model pairs TYPE_SHOW_FAILURE with the same failure object.
        assertEquals(PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_FAILURE, failure), plain.bottomSheetModel)
        // The failure sheet's retry opens the payment again.
        plain.viewModel.launchPaymentLD.value = android.content.Intent("pay") to 7
        // The intent in the launch pair is started as soon as the value is set.
        assertEquals("pay", shadowOf(plain).nextStartedActivity.action)
        // The sheet is added through a transaction that only takes effect once the main looper
        // runs.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val sheet = plain.supportFragmentManager.findFragmentByTag(PostOrderPaymentActivity.SHEET_TAG) as PostOrderPaymentBottomSheet
        sheet.retryButton!!.performClick()
        assertTrue(sheet.retryClicked)
        // Retry starts the same pay intent again.
        assertEquals("pay", shadowOf(plain).nextStartedActivity.action)

        val missing = launch()
        // A null failure cancels the screen instead of showing a sheet.
        missing.viewModel.paymentFailureLD.value = null
        assertTrue(missing.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(missing).resultCode)
    }

    @Test
    fun successShowsTheSuccessSheetAndAnyOtherResultCloses() {
        val paid = launch()
        val success = PostOrderPaymentStatusResponse.PaymentSuccessData()
        paid.viewModel.paymentStatusLD.value = PostOrderPaymentStatusResponse(success)
        // The success sheet model carries the same success data object.
        assertEquals(PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_SUCCESS, paymentSuccessData = success), paid.bottomSheetModel)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val sheet = paid.supportFragmentManager.findFragmentByTag(PostOrderPaymentActivity.SHEET_TAG) as PostOrderPaymentBottomSheet
        sheet.doneButton!!.performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // Done removes the sheet once the looper has run its dismissal.
        assertFalse(sheet.isAdded)

        val unknown = launch()
        unknown.viewModel.paymentStatusLD.value = PostOrderPaymentStatusResponse(null)
        // A status without success data finishes the screen with no sheet.
        assertTrue(unknown.isFinishing)
    }
}
