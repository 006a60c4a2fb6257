package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The suggestions for typed text, in the order shown. */
class AutoSuggestAPIResponse(@SerializedName("results") val results: List<Result>? = null) {

    /** A suggestion: an action button when it has [button], else a row with its title and tap action. */
    class Result(
        @SerializedName("title") val title: String? = null,
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @SerializedName("button") val button: ButtonData? = null,
    )
}
