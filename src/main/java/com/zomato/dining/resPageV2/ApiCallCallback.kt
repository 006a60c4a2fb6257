package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/** Hears how a page's tapped API call went; on success the page runs the call's success action. */
class ApiCallCallback(private val fragment: ResPageV2Fragment, private val actionData: ApiCallActionData) : ApiCallActionListener {
    override fun onStarted() {}

    override fun onSuccess(response: ApiCallActionResponse?) {
        ResPageV2Fragment.handleAction(fragment, actionData.successAction, fragment.activity)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        ResPageV2Fragment.handleAction(fragment, actionData.failureAction, fragment.activity)
    }
}
