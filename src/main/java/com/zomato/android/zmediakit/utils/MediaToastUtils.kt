package com.zomato.android.zmediakit.utils

import android.view.View

/** Small view helpers of the media kit. */
object MediaToastUtils {
    @JvmStatic
    fun setViewVisibility(view: View, visibility: Int) {
        if (view.visibility != visibility) view.visibility = visibility
    }
}
