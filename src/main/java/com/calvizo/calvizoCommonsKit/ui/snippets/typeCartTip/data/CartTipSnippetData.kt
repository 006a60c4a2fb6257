package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data

import java.io.Serializable

/** The cart's tip: the total picked; NaN when no tip is picked. */
class CartTipSnippetData(@com.google.gson.annotations.SerializedName("total") var total: Double = Double.NaN) :
    com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable
