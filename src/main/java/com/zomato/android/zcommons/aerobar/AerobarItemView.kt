package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.language.sideProfile.TaggedClickListener

/** One aerobar card; a tap goes to the [Listener]. */
class AerobarItemView(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onAerobarClicked()
    }

    var listener: Listener? = null

    init {
        setOnClickListener(TaggedClickListener(this, 16))
    }
}
