package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.content.Context
import android.widget.FrameLayout
import androidx.room.s

/** An item of a restaurant card's carousel; it shows pressed while its tap is handled. */
class CarouselItemView(context: Context) : FrameLayout(context) {
    init {
        setOnClickListener { post(s(this, 14)) }
    }
}
