/*
 * Handles the three buttons of the write-review exit dialog. Each handler logs the tap through the
 * fragment's view model, then closes the dialog. Submit and non-draft discard then call the host's
 * onExitConfirmed, and draft discard calls finish. The host is cast softly to WriteReviewActivity,
 * so with any other host the activity-specific steps are skipped and the dialog still closes.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ExitDialogActions(
    private val fragment: WriteReviewFragment,
    private val dialog: AlertDialog,
    private val activity: FragmentActivity,
    private val restaurantName: String,
    private val restaurantId: String
) : ExitDialogCallback {

    override fun onCancel(data: ActionItemData) {
        fragment.viewModel?.trackDialogAction("cancel_tapped")
        val writeActivity = activity as? WriteReviewActivity
        writeActivity?.let { ctx ->

            ctx.isTypeChangeCancelled = true
            val selectedRadioButtonIdData = ctx.selectedRadioButton.getId()
            val alertRadioList = ctx.radioButtons

            // If dining is selected, button 1 is checked and button 0 cleared; any other selection
            // does the reverse, so radioButtons must hold at least two entries.
            if (selectedRadioButtonIdData == R.id.dining) {
                alertRadioList[0].setChecked(false)
                alertRadioList[1].setChecked(true)

            } else {
                alertRadioList[0].setChecked(true)
                alertRadioList[1].setChecked(false)

            }
        }
        dialog.dismiss()
    }

    /**
     * The dialog is dismissed before the review is submitted; onExitConfirmed gets false here and
     * true from the non-draft discard path.
     */
    override fun onSubmit(data: ActionItemData) {
        fragment.viewModel?.trackDialogAction("submit_tapped")
        dialog.dismiss()
        WriteReviewFragment.submitRestaurantReview(fragment)
        AeroBarHelper.reset()
        val writeActivity = activity as? WriteReviewActivity
        writeActivity?.onExitConfirmed(restaurantName, restaurantId, false)
    }

    override fun onDiscard(data: ActionItemData) {
        // When initModel carries a draftReview, discarding only closes the dialog and finishes the
        // activity, leaving uploads untouched.
        val isFromDraftState = fragment.viewModel?.initModel != null && fragment.viewModel?.initModel?.draftReview != null
        if (isFromDraftState) {
            fragment.viewModel?.trackDialogAction("discard_tapped")
            dialog.dismiss()
            activity.finish()
        } else {
            fragment.viewModel?.trackDialogAction("discard_tapped")

            // Outside the draft case, uploads for this restaurant and upload tag are torn down
            // first, with a missing resId sent as 0.
            fragment.viewModel?.let { tracker ->
                UploadManager.getInstance().demolishUploader(tracker.initModel?.resId ?: 0, null, 1523, BasePreferencesManager.getUserId().toString(), tracker.uploadTag)
            }

            dialog.dismiss()
            val writeActivity = activity as? WriteReviewActivity
            writeActivity?.onExitConfirmed(restaurantName, restaurantId, true)
        }
    }
}
