/*
 * Robolectric tests for WriteReviewActivity's exit dialog and its type-change dialog. open builds
 * the activity with restaurant extras and an InitModel that may hold draft text. leaveWith presses
 * back, clicks a button on the newest AlertDialog and drains the looper. Assertions read
 * UploadManager's singleton uploads list, which persists across the activities a test opens, so
 * the first test clears it and then checks the counts in sequence.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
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

@RunWith(RobolectricTestRunner::class)
class ExitDialogActionsTest {

    /**
     * The InitModel id 7 matches the "res_id" extra. The submitted upload's id, "write_review_7",
     * carries the same number.
     */
    private fun open(draft: String? = null): WriteReviewActivity {
        val intent = Intent().putExtra("res_name", "Cafe").putExtra("res_id", "7")
            .putExtra(WriteReviewFragment.KEY_INIT_MODEL, WriteReviewViewModel.InitModel(7, draft))
        return Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup().get()
    }

    /** Leaves [activity] through its exit dialog: submit, or the dialog view's discard button. */
    private fun leaveWith(activity: WriteReviewActivity, button: Int) {
        activity.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The positive button belongs to the AlertDialog itself. The discard button lives in the
        // custom WriteReviewExitDialog view, so it is reached through the shadow's view.
        if (button == DialogInterface.BUTTON_POSITIVE) dialog.getButton(button).performClick()
        else (shadowOf(dialog).view as WriteReviewExitDialog).negativeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun leavingSubmitsOrDiscardsTheReview() {
        val uploads = UploadManager.getInstance().uploads
        // Clearing first makes the single() and size checks below exact.
        uploads.clear()
        val submitted = open()
        leaveWith(submitted, DialogInterface.BUTTON_POSITIVE)
        assertEquals("write_review_7", uploads.single().id)
        assertTrue(submitted.isFinishing)
        // The default of true means this fails if "discarded" is left out of the result, not only
        // if it is true.
        assertFalse(shadowOf(submitted).resultIntent.getBooleanExtra("discarded", true))

        // A review opened from a draft just closes: its uploads stay.
        val draft = open("draft text")
        leaveWith(draft, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(draft.isFinishing)
        assertEquals(1, uploads.size)

        // This review has no draft, so discarding it empties the list, which until now held the
        // one upload from the submitted review.
        val discarded = open()
        leaveWith(discarded, DialogInterface.BUTTON_NEGATIVE)
        assertTrue(uploads.isEmpty())
        assertTrue(shadowOf(discarded).resultIntent.getBooleanExtra("discarded", false))
    }

    @Test
    fun cancellingATypeChangePutsTheOldTypeBack() {
        val activity = open()
        // Checking the second radio button opens a confirmation dialog. Its neutral button should
        // undo the change.
        activity.radioButtons[1].isChecked = true
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as ExitConfirmationDialog).neutralButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.radioButtons[0].isChecked)
        assertFalse(activity.radioButtons[1].isChecked)
        // The same dialog is still the latest, so restoring the old button did not open another
        // confirmation.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(activity.isTypeChangeCancelled)
        assertFalse(activity.isFinishing)
    }
}
