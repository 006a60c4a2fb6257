package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.ValueAnimator
import android.content.Context
import android.widget.TextView
import androidx.camera.video.t

/** A restaurant card whose last number counts up from 0 when the card comes on screen. */
class ZV2ResCardType13(context: Context) : TextView(context) {

    /** The number the card counts up to. */
    var number: Int = 0

    /** The count-up of the card's last number, once prepared. */
    var lastNo: ValueAnimator? = null

    fun prepareAnimation() {
        lastNo = ValueAnimator.ofInt(0, number).apply {
            duration = 600L
            addUpdateListener { text = it.animatedValue.toString() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(t(this, 18))
    }
}
