package com.zomato.ui.lib.utils

import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.data.image.ImageData

/** Image helpers of the UI library. */
object LibUiUtils {

    /** Hears whether an image could be shown. */
    interface ImageLoadCallback {
        fun onImageLoaded(loaded: Boolean)
    }

    /**
     * Shows [data] in [imageView]; [container] is hidden when there is no image to show (unless
     * [keepContainer]). [callback] hears whether one was shown.
     */
    @JvmStatic
    fun loadImage(container: View?, imageView: ImageView?, data: ImageData?, callback: ImageLoadCallback?, keepContainer: Boolean) {
        val loaded = imageView != null && !data?.url.isNullOrEmpty()
        AtomicViewUtils.setImageData(imageView, data)
        if (!keepContainer) container?.visibility = if (loaded) View.VISIBLE else View.GONE
        callback?.onImageLoaded(loaded)
    }
}
