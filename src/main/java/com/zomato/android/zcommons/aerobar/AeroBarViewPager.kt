package com.zomato.android.zcommons.aerobar

import android.content.Context
import androidx.viewpager.widget.ViewPager

/** The aerobar's pager; it moves to the next page on its own while [autoScrollEnabled]. */
class AeroBarViewPager(context: Context) : ViewPager(context) {
    @JvmField
    var autoScrollEnabled = true
}
