package com.zomato.appupdate

import android.content.Context
import androidx.camera.video.m
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** Runs the app's in-app updates through Play's update manager. */
class InAppUpdateHelperImpl(private val context: Context) {

    /** A manual update the user asked for: one at a time; its answer, or a failure, frees it for a later try. */
    fun startManualUpdate() {
        if (manualUpdateInProgress.value == true) return
        manualUpdateInProgress.value = true
        AppUpdateManagerFactory.create(context).getAppUpdateInfo().addOnFailureListener(m())
            .addOnFailureListener(androidx.camera.core.t1(0, com.zomato.appupdate.helpers.AppUpdateTracker(), hashMapOf<String, Any>("source" to "manual")))
            .addOnSuccessListener { manualUpdateInProgress.value = false }
    }

    companion object {
        @JvmField
        val manualUpdateInProgress = MutableLiveData(false)
    }
}
