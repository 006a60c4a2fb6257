package com.library.zomato.ordering.views

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/** Ends the input-text sheet's API call: hides the loader, keeps the answer and closes the sheet on success. */
class InputTextApiCallListener(private val sheet: InputTextBottomSheet) : ApiCallActionListener {

    override fun onStarted() {
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        sheet.overlay?.setOverlayType(0)
        sheet.apiResponse = response
        sheet.dismissAllowingStateLoss()
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        sheet.overlay?.setOverlayType(0)
        sheet.apiResponse = response
    }
}
