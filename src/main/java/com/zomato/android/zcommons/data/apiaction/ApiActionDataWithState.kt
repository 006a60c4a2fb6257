package com.zomato.android.zcommons.data.apiaction

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** An API action whose caller shows the call's state. */
/** [successState] and [failureState] name the button states to show when the call is made and when it fails. */
class ApiActionDataWithState(
    var apiData: ApiCallActionData? = null,
    var successState: String? = null,
    var failureState: String? = null,
) : Serializable
