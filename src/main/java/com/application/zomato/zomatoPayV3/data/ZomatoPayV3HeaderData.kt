/*
 * Header model filled by Gson from the JSON keys title, subtitle, scrolled_state_title and
 * right_icons; every field is nullable, so absent keys leave nulls, and Serializable lets it be
 * stored in a Bundle.
 */
package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HeaderDataInterface
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ZomatoPayV3HeaderData(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData?,
    @Expose @SerializedName("scrolled_state_title") val scrolledTitleData: TextData?,
    @Expose @SerializedName("right_icons") val icons: List<IconData>?
) : HeaderDataInterface, Serializable
