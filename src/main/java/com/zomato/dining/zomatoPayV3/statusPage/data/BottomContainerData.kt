package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SeparatorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The status page's bottom container under the header: static (texts, image, tag, button, painted in two colours
 * split at [bgColorRatio]) or animated ([shouldUseAnimatedContainer]; [shouldAnimate] fades its subtitle once).
 */
class BottomContainerData(
    @SerializedName("button") val bottomButtonContainer: BottomButtonContainer? = null,
    @SerializedName("should_use_animated_container") val shouldUseAnimatedContainer: Boolean? = null,
    @SerializedName("title") val titleData: TextData? = null,
    @SerializedName("subtitle") val subtitleData: TextData? = null,
    @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("separator") val separator: SeparatorData? = null,
    @SerializedName("tag") val tag: TagData? = null,
    @SerializedName("bg_color_ratio") val bgColorRatio: Float? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("should_animate") val shouldAnimate: Boolean? = null,
) : Serializable
