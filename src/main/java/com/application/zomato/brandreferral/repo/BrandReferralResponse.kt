package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The brand referral page as the server sends it: its content, and/or an action to run on opening. */
data class BrandReferralResponse(
    @SerializedName("page_content") val pageContentData: BrandReferralPageContent? = null,
    @SerializedName("page_action") val pageActionData: ActionItemData? = null,
) : Serializable

/** The page's content: its header and its bottom buttons. */
class BrandReferralPageContent(
    @SerializedName("top_container") val topContainer: BrandReferralTopContainerData? = null,
    @SerializedName("buttons") val buttons: List<ButtonData>? = null,
) : Serializable
