package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/** A touch anywhere on the tooltip's overlay closes the tooltip; the touch is not consumed. */
class TooltipTouchListener(
    val rootView: ViewGroup?,
    val overlay: View,
    val tooltip: TooltipData2,
    val controller: TooltipController,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) controller.dismiss(rootView)
        return false
    }
}
