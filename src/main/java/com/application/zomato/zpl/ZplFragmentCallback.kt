package com.application.zomato.zpl

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/** Follows an API action of [fragment]: running from its start until it answers. */
class ZplFragmentCallback(val fragment: ZPLFragment) : ApiCallActionListener {
    override fun onStarted() {
        fragment.isApiCallRunning = true
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        fragment.isApiCallRunning = false
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        fragment.isApiCallRunning = false
    }
}
