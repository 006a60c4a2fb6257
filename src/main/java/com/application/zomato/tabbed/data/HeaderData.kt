package com.application.zomato.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/** The side menu's header: its title, its spoken description and its bottom button. */
data class HeaderData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("content_description") val contentDescription: AccessibilityVoiceOverData? = null,
    @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @SerializedName("top_container") val topContainer: TopContainer? = null,
    @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
) : Serializable

/** Holds the side menu's header, which may be absent. */
data class HeaderDataContainer(val headerData: HeaderData? = null) : Serializable
