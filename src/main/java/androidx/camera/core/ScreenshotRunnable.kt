/*
 * Runs one of two deferred jobs on four untyped arguments chosen by caseIndex. Case 0 forwards to
 * VideoCapture.I. Every other index renders a view into a bitmap and detaches the view while its
 * activity is alive. It then reports to an optional ActionClickListener and may share the image
 * through ZUtil.shareBitmap. A view of zero size counts as failure.
 */
package androidx.camera.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItem
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionClickListener
import java.io.File
import java.util.concurrent.Executor

/**
 * What first to fourth hold depends on caseIndex; each branch casts them itself, so mismatched
 * arguments throw ClassCastException at run time.
 */
class ScreenshotRunnable(@JvmField val first: Any?, 
                         @JvmField val second: Any?, 
                         @JvmField val third: Any?, 
                         @JvmField val fourth: Any?, 
                         @JvmField val caseIndex: Int) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> (first as VideoCapture).I((second as VideoCapture.d_2), (third as Executor), (fourth as VideoCapture.c_2))
            
            else -> {
                val view = first as View
                val activityContext = second as Context?
                val listener = third as ActionClickListener?
                val actionData = fourth as ScreenshotActionData

                val imageWidth = view.width
                val imageHeight = view.height

                // A view with no width or height yet cannot back a bitmap, because createBitmap
                // throws for zero sizes, so this path reports failure instead.
                if (imageHeight == 0 || imageWidth == 0) {
                    // A listener takes precedence: when one is present only onFailure runs, and
                    // the failure action item is not resolved.
                    if (listener == null) {
                        val failureActionItemData = actionData.failureActionItemData
                        if (failureActionItemData != null) {
                            resolveActionItem(28, activityContext, null, failureActionItemData, null)
                        }
                    } else {
                        listener.onFailure(null)
                    }
                } else {
                    // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1920 view needs about 8.3
                    // MB.
                    val canvasBitmap = Bitmap.createBitmap(imageWidth,
                                                           imageHeight,
                                                           Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(canvasBitmap)
                    view.draw(canvas)

                    // detach the captured view while its activity is still alive
                    val activity = activityContext as? FragmentActivity
                    // A context that is not a FragmentActivity, or an activity that is finishing
                    // or destroyed, leaves the view attached.
                    if (activity != null && 
                        !activity.isFinishing && 
                        !activity.isDestroyed) {
                        val parent = view.parent
                        if (parent is ViewGroup) {
                            parent.removeView(view)
                        }
                    }

                    listener?.onSuccess(null)

                    if (actionData.shouldShare) {
                        // Sharing needs a non-null context. The bitmap is written under an images
                        // folder in the app's files directory, and a null message is passed on as
                        // an empty string.
                        val dirPath = activityContext!!.filesDir.toString() + File.separator + "images"
                        ZUtil.shareBitmap(activityContext,
                                canvasBitmap,
                                null,
                                File(dirPath),
                                actionData.message ?: "",
                                null,
                                actionData.trackingDataList,
                                null)
                    }
                }
            }
        }
    }
}
