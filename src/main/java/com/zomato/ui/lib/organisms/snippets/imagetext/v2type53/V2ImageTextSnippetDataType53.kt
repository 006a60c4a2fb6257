package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text banner snippet's data: its title and its gradient or background colour. */
class V2ImageTextSnippetDataType53(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
) : UniversalRvData, Serializable
