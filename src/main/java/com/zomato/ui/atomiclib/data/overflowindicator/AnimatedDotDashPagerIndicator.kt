package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.camera.core.TargetRunnable

/** A pager indicator of dots and a dash on a pill-shaped background; the pill is rounded once the view is measured. */
class AnimatedDotDashPagerIndicator(context: Context) : View(context) {
    var bgColor = Color.TRANSPARENT

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post(TargetRunnable(this, 17))
    }
}
