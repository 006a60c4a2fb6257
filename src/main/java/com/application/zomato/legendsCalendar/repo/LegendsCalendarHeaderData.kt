package com.application.zomato.legendsCalendar.repo

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The legends calendar's header: its background media and the navigation bar over it. */
data class LegendsCalendarHeaderData(
    val bgMedia: BgMedia? = null,
    val navigationHeaderData: NavigationHeaderData? = null,
) : Serializable {
    /** [type] "image" carries an ImageData in [mediaData]. */
    @com.google.gson.annotations.JsonAdapter(com.application.zomato.subscription.repo.BgMediaReader::class)
    data class BgMedia(val type: String? = null, val mediaData: Any? = null) : Serializable

    data class NavigationHeaderData(
        val bgColorData: ColorData? = null,
        val leftIconData: IconData? = null,
        val titleData: TextData? = null,
    ) : Serializable
}
