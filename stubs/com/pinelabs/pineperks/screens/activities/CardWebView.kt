package com.pinelabs.pineperks.screens.activities

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Stands in for the Pine Labs card web view (an outside SDK): a tap on its close button is only remembered. */
class CardWebView(context: Context) : FrameLayout(context) {
    var clickedView: View? = null
        private set

    companion object {
        @JvmStatic
        fun gd(view: CardWebView, clicked: View?) {
            view.clickedView = clicked
        }
    }
}
