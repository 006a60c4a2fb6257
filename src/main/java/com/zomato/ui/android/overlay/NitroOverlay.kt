package com.zomato.ui.android.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The full-page overlay that shows loading, error and retry states over a screen. */
open class NitroOverlay<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The item shown. */
    val data: T?
        get() = item

    /** Overlay type 0 (or no data) hides the overlay; any other type shows it. */
    var item: T? = null
        @JvmName("assignItem") set(value) {
            field = value
            visibility = if (((value as? NitroOverlayData)?.overlayType ?: 0) == 0) View.GONE else View.VISIBLE
            retryButton.itemView.visibility = if ((value as? NitroOverlayData)?.overlayType == 1) View.VISIBLE else View.GONE
        }

    /** The no-content view's retry button: a tap runs the shown item's refresh listener and tells [overlayClickInterface]. */
    val retryButton: com.zomato.ui.android.buttons.viewHolder.ButtonViewHolder = run {
        val binding = com.zomato.ui.android.databinding.ButtonBinding.inflate(android.view.LayoutInflater.from(context), this, true)
        val viewModel = com.zomato.ui.android.buttons.viewHolder.ButtonViewModel(object : com.zomato.ui.android.buttons.viewHolder.ButtonActionListener {
            override fun onButtonClicked(item: com.zomato.ui.android.buttons.viewHolder.ButtonItem) {
                (this@NitroOverlay.item as? NitroOverlayData)?.ncvRefreshClickListener?.onClick(binding.root)
                overlayClickInterface?.onRefreshClicked()
            }
        })
        binding.viewModel = viewModel
        com.zomato.ui.android.buttons.viewHolder.ButtonViewHolder(binding, viewModel).apply {
            bind(com.zomato.ui.android.buttons.viewHolder.ButtonItem(context.getString(com.application.zomato.R.string.overlay_retry)))
            itemView.visibility = View.GONE
        }
    }

    fun setItem(data: T?) {
        item = data
    }

    /** Hears the overlay's retry (the no-content view's refresh). */
    fun interface OverlayClickInterface {
        fun onRefreshClicked()
    }

    var overlayClickInterface: OverlayClickInterface? = null
        private set

    fun setOverlayClickInterface(listener: OverlayClickInterface?) {
        overlayClickInterface = listener
    }

    /** Sets the shown item's overlay type; type 0 hides the overlay. */
    fun setOverlayType(type: Int) {
        (item as? NitroOverlayData)?.overlayType = type
        visibility = if (type == 0) View.GONE else View.VISIBLE
        retryButton.itemView.visibility = if (type == 1) View.VISIBLE else View.GONE
    }

    /** The shown item's overlay type (0 without an item); setting it works as [setOverlayType]. */
    var overlayType: Int
        @JvmName("currentOverlayType") get() = (item as? NitroOverlayData)?.overlayType ?: 0
        @JvmName("assignOverlayType") set(value) = setOverlayType(value)

    /** Sets the shown item's size type (1: the overlay covers the full page). */
    fun setSizeType(type: Int) {
        (item as? NitroOverlayData)?.sizeType = type
    }
}
