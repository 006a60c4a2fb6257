/*
 * A vertical LinearLayout that centres a progress bar above a message text. setData shows exactly
 * one of the two, based on the data's overlay type.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Covers a page while it loads (a spinner) or after it failed (the error message).
 * Null data shows the spinner.
 */
class LoadingErrorOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    val progressBar = ZProgressBar(context)
    val messageView = ZTextView(context)

    /**
     * The progress bar is added before the message, so it sits above the message.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(progressBar)
        addView(messageView)
    }

    fun setData(data: LoadingErrorOverlayDataType?) {
        // Only TYPE_ERROR counts as an error; any other type shows the spinner, just as null does.
        val isError = data?.overlayType == LoadingErrorOverlayDataType.TYPE_ERROR
        progressBar.visibility = if (isError) View.GONE else View.VISIBLE
        messageView.visibility = if (isError) View.VISIBLE else View.GONE
        // The message is cleared outside the error state so that an earlier error text does not
        // stay in the view.
        messageView.text = if (isError) data?.message else null
    }
}
