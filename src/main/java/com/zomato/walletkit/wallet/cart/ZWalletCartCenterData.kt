package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The image and title shown in the middle of an empty wallet cart. */
class ZWalletCartCenterData(
    @SerializedName("image") val image: ImageData? = null,
    @SerializedName("title") val title: TextData? = null,
) : Serializable
