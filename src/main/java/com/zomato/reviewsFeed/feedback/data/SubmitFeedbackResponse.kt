package com.zomato.reviewsFeed.feedback.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer to a submitted feedback: what to do next. */
data class SubmitFeedbackResponse(
    @SerializedName("success_action") val successAction: ActionItemData? = null,
) : Serializable
