package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The gift card landing page's header. */
class HeaderData(@com.google.gson.annotations.SerializedName("title") val title: TextData? = null) : Serializable
