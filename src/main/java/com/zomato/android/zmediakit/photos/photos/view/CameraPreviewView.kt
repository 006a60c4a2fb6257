/*
 * A frame view that carries a PreviewData tag and an Interaction callback; init attaches its click
 * listener.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.loginConsent.ClickDispatcher

/** The preview of a photo just taken; tapping it opens its tag. */
class CameraPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onTagClicked(previewData: PreviewData)
    }

    data class PreviewData(val tag: String? = null)

    /**
     * A no-op default, so the view never needs a null check before an Interaction is set.
     */
    var interaction: Interaction = object : Interaction {
        override fun onTagClicked(previewData: PreviewData) {}
    }
    /**
     * Null until the view's user sets it.
     */
    var previewData: PreviewData? = null

    init {
        setOnClickListener(ClickDispatcher(this, 15))
    }
}
