/*
 * Sends the outcome of a tap-triggered API call back into the review winback sheet. Success runs
 * the data's successAction and failure runs its failureAction through the sheet's click handling,
 * using the same view.
 */
package com.library.zomato.ordering.views.reviews.bottomsheet

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

class ApiCallbackHandler(
    private val data: ApiCallActionData,
    private val sheet: ReviewWinbackBottomSheet,
    private val view: View?
) : ActionClickListener {
    override fun onSuccess(response: ApiCallActionResponse?) {
        data.successAction?.also {
            sheet.handleClickAction(it, view)
        }
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        data.failureAction?.also {
            sheet.handleClickAction(it, view)
        }
    }

    /**
     * Nothing is done when the call starts; a missing success or failure action is also ignored.
     */
    override fun onStarted() {

    }
}
