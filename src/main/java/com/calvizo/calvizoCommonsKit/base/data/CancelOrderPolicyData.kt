/*
 * Gson model of the cancellation policy; each field is read by its @SerializedName key, and a
 * missing key leaves the field null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The cancellation policy: a heading and rows of icon and text.
 */
data class CancelOrderPolicyData(
    @Expose @SerializedName("heading") val heading: TextData? = null,
    @Expose @SerializedName("items") val items: List<Item>? = null,
) : Serializable {
    /**
     * One policy row; its icon and text are each optional on their own.
     */
    data class Item(
        @Expose @SerializedName("icon") val icon: IconData? = null,
        @Expose @SerializedName("text") val text: TextData? = null,
    ) : Serializable
}
