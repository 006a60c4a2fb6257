package com.zomato.ui.atomiclib.utils.rv.helper

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How many grid columns an item takes, as the server sends it. */
class SpanLayoutConfig(
    @SerializedName("span_count") var spanCount: Int? = null,
    /** The rows a sectioned grid of these items spans. */
    @SerializedName("layout_section_count") var layoutSectionCount: Int? = null,
) : Serializable
