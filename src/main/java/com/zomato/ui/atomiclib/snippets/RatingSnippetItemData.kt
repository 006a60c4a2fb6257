package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One rating tag: its text (e.g. "4.2") and background colour. */
open class RatingSnippetItemData(
    @SerializedName("title") var title: TextData? = null,
    @SerializedName("bg_color") var bgColor: ColorData? = null,
) : Serializable
