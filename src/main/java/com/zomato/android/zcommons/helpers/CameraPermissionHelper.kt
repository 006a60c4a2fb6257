/*
 * Reports whether the app holds the camera permission; a null context short-circuits to false
 * before ContextCompat is called.
 */
package com.zomato.android.zcommons.helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Camera permission checks. */
object CameraPermissionHelper {
    @JvmStatic
    fun hasCameraPermission(context: Context?): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
