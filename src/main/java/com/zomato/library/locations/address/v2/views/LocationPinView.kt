package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** The pin at the centre of the location map; it lifts while the map moves and drops back when reset. */
class LocationPinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    /** Back to resting: not lifted. */
    fun reset() {
        translationY = 0f
    }

    /** The map started moving: the pin lifts. */
    fun onMoveStarted() {
        translationY = -height / 4f
    }
}
