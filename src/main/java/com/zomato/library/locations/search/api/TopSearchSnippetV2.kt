/*
 * Holds one top search snippet that Gson fills from JSON: title and subtitle text, icons, an
 * image, a click action and background styling. List code reads it through the RecyclerViewItem,
 * RvData and BgColorAndRadiusData interfaces.
 */
package com.zomato.library.locations.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAndRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvData

import java.io.Serializable

/**
 * The JSON key "image" fills leftImage. The radius and background color are var overrides of
 * BgColorAndRadiusData, so they can change after parsing.
 */
data class TopSearchSnippetV2(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("image")
    @Expose
    val leftImage: ImageData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("top_radius")
    @Expose
    override var topRadius: Float? = null,

    @SerializedName("bottom_radius")
    @Expose
    override var bottomRadius: Float? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("snippet_height")
    @Expose
    var snippetHeight: Int? = null

) : Serializable, RecyclerViewItem, RvData, BgColorAndRadiusData {
    /**
     * Every instance returns the same fixed view type, 10.
     */
    override fun getType(): Int {
        return 10
    }

    fun isEmptySnippet(): Boolean {
        // True whenever snippet_height was present, whatever the other fields hold; only a null
        // height gives false.
        return snippetHeight != null
    }
}
