package com.application.zomato.zfe

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touch listener shared by several screens; [kind] 2 (a payment failure cover) swallows touches so the screen below gets none. */
class ZfeTouchListener(val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = kind == 2
}
