package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps a tooltip under its anchor: on each layout pass of the anchor the tooltip's [container] is
 * placed right below it and the [overlay] shown; [dismiss] takes it away for good.
 */
class TooltipController(val tooltip: TooltipData2, val container: View, val overlay: View) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val anchor = tooltip.anchorView
        val anchorPos = IntArray(2).also { anchor.getLocationInWindow(it) }
        val overlayPos = IntArray(2).also { overlay.getLocationInWindow(it) }
        container.translationX = (anchorPos[0] - overlayPos[0]).toFloat()
        container.translationY = (anchorPos[1] - overlayPos[1] + anchor.height).toFloat()
        overlay.visibility = View.VISIBLE
    }

    /** Stops following the anchor and removes the overlay from [root]. */
    fun dismiss(root: android.view.ViewGroup?) {
        tooltip.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        overlay.visibility = View.GONE
        root?.removeView(overlay)
    }
}
