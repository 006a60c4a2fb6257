package com.zomato.ui.android.mvvm.recyclerview

/** A list row that knows the id of the data it shows, so an unchanged row can be kept. */
interface MvvmDataIdItem {
    val dataId: Int
}
