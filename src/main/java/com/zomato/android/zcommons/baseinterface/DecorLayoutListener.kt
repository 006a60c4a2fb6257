package com.zomato.android.zcommons.baseinterface

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the window's visible frame: when it shrinks by more than a quarter of the decor view's
 * height the keyboard is taken as shown, otherwise as hidden.
 */
class DecorLayoutListener(private val decorView: View, private val helper: ViewHelper) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        val height = decorView.rootView.height
        if (height - frame.bottom > height / 4) helper.onKeyboardShown() else helper.onKeyboardHidden()
    }
}
