package com.zomato.ui.lib.utils

import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Image view helpers of the UI kit. */
object ImageUtils {
    /** Sizes the view from the image's height and aspect ratio, falling back to [defaultHeightRes] and [defaultAspectRatio]. */
    @JvmStatic
    fun setAspectRatioSize(view: View, data: ImageData?, defaultAspectRatio: Float, defaultHeightRes: Int) =
        AtomicViewUtils.setImageSize(view, data, defaultAspectRatio, defaultHeightRes)

    /** Loads [data] into [imageView] at [width] x [height] pixels, scaled by the [ImageView.ScaleType] at [scaleType]. */
    @JvmStatic
    fun loadImage(imageView: ImageView, data: ImageData, width: Int, height: Int, scaleType: Int) {
        imageView.layoutParams = (imageView.layoutParams ?: android.view.ViewGroup.LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
        }
        imageView.scaleType = ImageView.ScaleType.values()[scaleType]
        AtomicViewUtils.setImageData(imageView, data)
    }
}
