package com.zomato.restaurantkit.newRestaurant.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A restaurant's menu image with a call button over it; the button hides after a while. */
class ZMenuImageView(context: Context) : FrameLayout(context) {
    val callButton = View(context)

    init {
        addView(callButton)
    }

    /** Shows the call button, hidden again after [durationMs]. */
    fun showCallButtonFor(durationMs: Long) {
        setCallButtonShown(true)
        postDelayed(androidx.camera.camera2.internal.m(this, 14), durationMs)
    }

    fun setCallButtonShown(shown: Boolean) {
        callButton.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
