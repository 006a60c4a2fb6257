package com.zomato.ui.atomiclib.data.action

/** Told when a row's action has been handled. */
interface ActionClickListener : ApiCallActionListener {
    override fun onStarted() {}
    override fun onSuccess(response: ApiCallActionResponse?) {}
    override fun onFailure(response: ApiCallActionResponse?, request: okhttp3.Request?) {}
    fun onFailure(response: ApiCallActionResponse?) = onFailure(response, null)
}
