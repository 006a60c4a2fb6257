package com.application.zomato.feedingindia.cartPage.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touch handler shared by cart panels; [kind] 1 keeps touches on the panel from reaching the page under it. */
class CartTouchListener(val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (kind) {
        1 -> true
        else -> false
    }
}
