package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The order-for-someone page's header: its title. */
class OrderForSomeOneHeaderData(@SerializedName("title") val title: TextData? = null) : Serializable
