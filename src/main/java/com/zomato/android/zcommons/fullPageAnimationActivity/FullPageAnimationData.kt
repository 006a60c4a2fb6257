package com.zomato.android.zcommons.fullPageAnimationActivity

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What a full-page animation shows, and the actions run when it is dismissed. */
class FullPageAnimationData(
    @SerializedName("dismiss_actions") private val dismissActionList: List<ActionItemData?>? = null,
) : Serializable {
    fun getDismissActionList(): List<ActionItemData?>? = dismissActionList
}
