/*
 * A FrameLayout that carries one grid cell's ImageData, which stays null until a caller assigns
 * it.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.image.ImageData

/** One photo in the picker grid. */
class PhotosView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var photo: ImageData? = null
}
