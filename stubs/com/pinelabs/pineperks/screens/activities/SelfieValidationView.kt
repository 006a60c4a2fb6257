package com.pinelabs.pineperks.screens.activities

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Stands in for the Pine Labs selfie check's view (an outside SDK with the camera). */
class SelfieValidationView(context: Context) : FrameLayout(context) {
    var clickedView: View? = null
        private set

    companion object {
        /** Hands a click inside the view to the SDK; here it is only remembered. */
        @JvmStatic
        fun handleViewClick(view: SelfieValidationView, clicked: View?) {
            view.clickedView = clicked
        }
    }
}
