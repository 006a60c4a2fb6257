package com.application.zomato.qrScanner.view

/** The QR scanner's camera: its flash mode ("off" or "torch"); a new mode is applied to the camera's preview. */
class CameraSource {
    var flashMode: String? = "off"
        private set

    fun applyFlashMode(mode: String) {
        flashMode = mode
    }
}
