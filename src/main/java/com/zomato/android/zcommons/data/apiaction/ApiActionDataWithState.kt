package com.zomato.android.zcommons.data.apiaction

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** An API action whose caller shows the call's state. */
class ApiActionDataWithState(var apiData: ApiCallActionData? = null) : Serializable
