/*
 * Holds the list items to show, plus scroll-to-top and dark-mode flags; dark mode defaults to off.
 */
package com.zomato.library.locations.search.ui

import com.zomato.android.zcommons.recyclerview.RecyclerViewItem

data class CuratedData(val list: List<RecyclerViewItem>, val scrollToTop: Boolean,val isDarkModeEnabled: Boolean = false)
