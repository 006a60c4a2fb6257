package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The brand referral page's header: its texts, image or animation, overlay animation and colour. */
class BrandReferralTopContainerData(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @SerializedName("image") val imageData: ImageData? = null,
    @SerializedName("overlay_animation") val overlayImageData: AnimationData? = null,
    @SerializedName("bg_color") val bgColor: ColorData? = null,
) : Serializable
