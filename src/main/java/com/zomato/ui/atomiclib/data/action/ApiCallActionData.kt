package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** An API call made on tap: where it goes and what it sends. */
class ApiCallActionData(
    var url: String? = null,
    var postParams: String? = null,
    var postBody: String? = null,
    var successAction: ActionItemData? = null,
    var failureAction: ActionItemData? = null,
) : Serializable {
    /** Hears how the call ends; not sent with the action. */
    @Transient
    var completionListener: ApiCallActionListener? = null
        private set

    fun setCompletionListener(listener: ApiCallActionListener?) {
        completionListener = listener
    }
}
