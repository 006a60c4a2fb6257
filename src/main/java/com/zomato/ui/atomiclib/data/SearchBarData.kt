package com.zomato.ui.atomiclib.data

/** A search bar; [placeHolder] is its empty-field text. */
open class SearchBarData(
    var trailingIconData: com.zomato.ui.atomiclib.data.button.ButtonData? = null,
    @com.google.gson.annotations.SerializedName("placeholder") var placeHolder: String? = null,
) : java.io.Serializable
