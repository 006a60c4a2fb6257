package com.zomato.android.zmediakit.camera

import java.io.File

/**
 * Stands in for the device camera behind the in-app camera screen (CameraX's image capture is not served, and the
 * camera is a device): a picture taken is an empty file at the path asked for, handed to the callback.
 */
class CameraCaptureDevice {

    fun interface OnImageSaved {
        fun onImageSaved(file: File)
    }

    fun takePicture(file: File, callback: OnImageSaved) {
        file.parentFile?.mkdirs()
        file.createNewFile()
        callback.onImageSaved(file)
    }
}
