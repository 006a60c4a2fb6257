/*
 * Ends the API call made from the sanitisation sheet's state button. On success it dismisses the
 * sheet, but only while it is still added. On failure it looks up the button data for the call's
 * failure state in the button's state map and shows it on the sheet.
 */
package com.library.zomato.ordering.dine.welcome.view

import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/** Ends a state button's API call: success closes the sheet, failure shows the button's failure state. */
class DineTableStateCompletionListener(
    val button: DineTableStateButton,
    val stateData: ApiActionDataWithState,
    val sheet: DineTableSanitizationBottomSheet,
) : ApiCallActionListener {
    override fun onStarted() {}

    override fun onSuccess(response: ApiCallActionResponse?) {
        // isAdded skips a sheet already removed. Allowing state loss avoids the exception from
        // committing after the host has saved its state, which can happen when the call ends late.
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        // A null state map, a null failureState or a missing key leaves the button unchanged. A
        // found item's buttonData, even if null, goes to updateButtonData.
        button.states?.get(stateData.failureState)?.let { sheet.updateButtonData(it.buttonData) }
    }
}
