package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo card row: its button. */
class PromoCardData(@SerializedName("button") val button: ButtonData? = null) : UniversalRvData, Serializable
