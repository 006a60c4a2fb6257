package com.zomato.dining.smartView

import android.Manifest
import android.view.ViewStub
import com.application.zomato.R
import com.google.ar.core.ArCoreApk
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import java.util.function.Consumer

/**
 * Hears whether ARCore can run: without it the smart menu falls back to the 3D view; with it the AR view
 * opens once the camera permission is granted (asked for with request code 1 otherwise).
 */
class ArAvailabilityCallback(private val fragment: SmartViewFragment) : Consumer<ArCoreApk.Availability> {
    override fun accept(availability: ArCoreApk.Availability) {
        if (!fragment.isAdded) return
        if (!availability.isSupported) {
            if (!availability.isTransient) fragment.openThreeDView()
            return
        }
        if (!CameraPermissionHelper.hasCameraPermission(fragment.activity)) {
            fragment.viewModel.awaitingCameraPermission = true
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            return
        }
        val helper = fragment.arHelper ?: SmartViewArHelper(
            fragment.binding.root.findViewById<ViewStub>(R.id.ar_stub_view), fragment
        ).also { fragment.arHelper = it }
        fragment.threeDHelper?.sceneView?.visibility = android.view.View.GONE
        helper.showArView()
        fragment.arThreeDViewHelper = helper
        fragment.setGradientBackground(true)
        fragment.selectModelAt(fragment.viewModel.currentIndex)
    }
}
