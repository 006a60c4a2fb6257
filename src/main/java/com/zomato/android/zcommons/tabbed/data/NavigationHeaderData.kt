package com.zomato.android.zcommons.tabbed.data

import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import java.io.Serializable

/** A page's navigation header: the buttons on its right. */
class NavigationHeaderData(val rightButtons: List<ZButtonFontWithBadgeCountData>? = null) : Serializable
