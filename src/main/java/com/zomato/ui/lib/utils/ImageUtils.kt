package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Image view helpers of the UI kit. */
object ImageUtils {
    /** Sizes the view from the image's height and aspect ratio, falling back to [defaultHeightRes] and [defaultAspectRatio]. */
    @JvmStatic
    fun setAspectRatioSize(view: View, data: ImageData?, defaultAspectRatio: Float, defaultHeightRes: Int) =
        AtomicViewUtils.setImageSize(view, data, defaultAspectRatio, defaultHeightRes)
}
