package com.pinelabs.pineperks.screens.activities

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Stands in for the Pine Labs selfie check's view (an outside SDK with the camera). */
class SelfieValidationView(context: Context) : FrameLayout(context) {
    var clickedView: View? = null
        private set

    /** The capture the last tap on the capture button asked for. */
    var requestedCapture: androidx.camera.core.ImageCapture? = null
        private set

    companion object {
        /** A tap on the capture button: the SDK takes the picture with [capture]; here the request is remembered. */
        @JvmStatic
        fun onCaptureClicked(view: SelfieValidationView?, capture: androidx.camera.core.ImageCapture?, clicked: View?) {
            view ?: return
            view.requestedCapture = capture
            view.clickedView = clicked
        }


        /** Hands a click inside the view to the SDK; here it is only remembered. */
        @JvmStatic
        fun handleViewClick(view: SelfieValidationView, clicked: View?) {
            view.clickedView = clicked
        }
    }
}
