package com.zomato.android.zmediakit.photos.photos.view

import android.view.View

/** The photo picker's camera tile: a placeholder until the camera preview is ready, then the preview. */
class CameraController(val placeholderView: View, var contentView: View?) {
    /** The camera's controller, once the camera is bound. */
    var controller: androidx.camera.view.CameraController? = null

    /** Sets the capture flash mode. */
    fun setMode(flashMode: Int) {
        controller?.imageCaptureFlashMode = flashMode
    }

    /** Takes a picture into [file] through the camera; [callback] gets the file once saved. */
    fun takePicture(file: java.io.File, callback: androidx.camera.view.CameraController.OnImageSaved) {
        controller?.takePicture(file, callback)
    }

    /** The preview started: swap the placeholder for it on the view's thread. */
    fun onPreviewReady() {
        placeholderView.post(androidx.camera.camera2.internal.m(this, 11))
    }
}
