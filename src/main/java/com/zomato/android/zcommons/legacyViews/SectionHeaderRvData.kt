package com.zomato.android.zcommons.legacyViews

import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A section header row of a list: its title, second subtitle and the tracking sent when it is shown. */
class SectionHeaderRvData(val title: String? = null, val subtitle2: TextData? = null, val trackingData: Any? = null) :
    RecyclerViewItem, Serializable {
    override fun getType(): Int = 0
}
