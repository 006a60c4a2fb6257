package com.calvizo.calvizoCommonsKit.base

import androidx.recyclerview.widget.RecyclerView

/** Something a page does to its list (scroll, refresh...). */
fun interface BaseRvAction {
    fun perform(recyclerView: RecyclerView)
}
