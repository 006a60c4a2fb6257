package com.zomato.ui.android.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** A full-screen overlay driven by its data: overlay type 0 hides it, any other type shows it. */
open class NitroOverlay<T : NitroOverlayData> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var item: T? = null
        private set

    fun setItem(data: T?) {
        item = data
        visibility = if (data == null || data.overlayType == 0) View.GONE else View.VISIBLE
    }
}
