package com.daldelia.quickdelivery.common.custom

import android.view.View
import androidx.camera.video.t

/**
 * Pinch zoom of a view: while zoomed, [zoomedView] is drawn over the screen and [placeholderView]
 * keeps its place in the layout.
 */
class ZoomHelper {
    var zoomedView: View? = null
    var placeholderView: View? = null

    /** Where the zoomed view sat before the zoom: its parent, index and layout params. */
    var parentOfZoomableView: android.view.ViewGroup? = null
    var viewIndex: Int? = null
    var zoomableViewLayoutParams: android.view.ViewGroup.LayoutParams? = null

    fun startZoom(view: View, placeholder: View) {
        zoomedView = view
        placeholderView = placeholder
        parentOfZoomableView = view.parent as? android.view.ViewGroup
        viewIndex = parentOfZoomableView?.indexOfChild(view)
        zoomableViewLayoutParams = view.layoutParams
        placeholder.visibility = View.VISIBLE
    }

    /** The pinch ended: once the view has settled, its placeholder is hidden or the zoom is undone. */
    fun endZoom() {
        zoomedView?.post(t(this, 6))
    }

    /** The zoom is dropped: once the view has settled, it goes back into its place and its placeholder away. */
    fun cancelZoom() {
        zoomedView?.post(androidx.camera.camera2.internal.SwitchRunnable2(this, 8))
    }

    /** Forgets the zoom: the placeholder goes and the view is no longer zoomed. */
    fun reset() {
        placeholderView?.visibility = View.GONE
        placeholderView = null
        zoomedView = null
    }
}
