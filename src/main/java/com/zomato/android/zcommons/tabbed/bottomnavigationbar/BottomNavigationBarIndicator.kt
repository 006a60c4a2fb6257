package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.camera.camera2.internal.DispatchRunnable3

/** The bar under the selected tab of the bottom navigation; it is placed again once laid out. */
class BottomNavigationBarIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var selectedPosition = 0
    var tabCount = 1

    /** Puts the indicator under tab [position]; [animate] slides it there. */
    fun updateIndicator(position: Int, animate: Boolean) {
        selectedPosition = position
        val parentWidth = (parent as? View)?.width ?: 0
        val target = if (tabCount > 0) parentWidth / tabCount * position else 0
        if (animate) animate().translationX(target.toFloat()) else translationX = target.toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post(DispatchRunnable3(this, 12))
    }
}
