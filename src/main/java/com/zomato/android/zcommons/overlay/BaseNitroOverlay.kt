package com.zomato.android.zcommons.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The full-page overlay: hidden for overlay type 0, a spinner for type 2, a no-content cover with its retry for type 1. */
open class BaseNitroOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val progressBar = ProgressBar(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER)) }

    /** The no-content cover's retry: a tap runs the shown item's refresh listener. */
    val retryView = android.widget.TextView(context).apply {
        setText(com.application.zomato.R.string.data_kit_error_try_again)
        visibility = View.GONE
    }.also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER)) }

    var item: NitroOverlayData? = null
        private set

    fun setItem(data: NitroOverlayData?) {
        item = data
        retryView.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(data?.ncvRefreshClickListener, 26))
        val type = data?.overlayType ?: 0
        visibility = if (type == 0) View.GONE else View.VISIBLE
        progressBar.visibility = if (type == 2) View.VISIBLE else View.GONE
        retryView.visibility = if (type == 1) View.VISIBLE else View.GONE
    }
}
