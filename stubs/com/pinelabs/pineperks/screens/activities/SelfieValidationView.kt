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

    /** The camera permission's answer, once asked. */
    var cameraPermissionGranted: Boolean? = null
        private set

    companion object {
        /** The permission request's result: the SDK goes on to the camera when granted; here the answer is kept. */
        @JvmStatic
        fun handleActivityResult(view: SelfieValidationView, granted: Boolean?) {
            view.cameraPermissionGranted = granted
        }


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
