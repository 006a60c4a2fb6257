package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/** Says, under the location map, whether points of interest are shown on it. */
class PoiStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun showPoiState() {
        visibility = View.VISIBLE
    }

    fun hidePoiState() {
        visibility = View.GONE
    }
}
