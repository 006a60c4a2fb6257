package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A generic form page as loaded: the form itself and the action to run once it is shown. */
data class GenericFormResponse(
    @SerializedName("response") val response: Any? = null,
    @SerializedName("page_load_action") val pageLoadAction: ActionItemData? = null,
) : Serializable
