package payments.zomato.paymentkit.tokenisation

import java.io.Serializable

/** The card tokenisation page's header: title, subtitle and background image. */
class HeaderData(
    @com.google.gson.annotations.SerializedName("title") val title: String? = null,
    @com.google.gson.annotations.SerializedName("subtitle") val subtitle: String? = null,
    @com.google.gson.annotations.SerializedName("bg_image_url") val bgImageUrl: String? = null,
) : Serializable
