package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The design system's button, bound from ButtonData.
 */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    var buttonData: ButtonData? = null
        private set

    /** The bound data, under the name the screens' click handlers read. */
    open val currentData: ButtonData?
        get() = buttonData

    /** Shows the button's text and colours; null data or no text hides the button. */
    fun setButtonData(data: ButtonData?) {
        buttonData = data
        if (data?.text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        isAllCaps = false
        text = data?.text
        AtomicViewUtils.getColorFromData(context, data?.color)?.let { setTextColor(it) }
        if (data?.type != "text") {
            AtomicViewUtils.getColorFromData(context, data?.bgColor)?.let { setBackgroundColor(it) }
        } else {
            background = null
        }
    }

    /** Shows [data] over several lines; null data or no text hides the button. */
    fun setMultiLineButtonDataWithVisibility(data: ButtonData?) {
        isSingleLine = false
        setButtonData(data)
    }

    fun setButtonData(data: ButtonData?, paddingRes: Int) {
        setButtonData(data)
        val padding = resources.getDimensionPixelOffset(paddingRes)
        setPaddingRelative(padding, paddingTop, padding, paddingBottom)
    }

    /** Paints the button's background [color]. */
    open fun setButtonColor(color: Int) {
        setBackgroundColor(color)
    }

    /** While loading, the button takes no taps. */
    fun setLoading(loading: Boolean) {
        isEnabled = !loading
    }
    private var textBeforeLoader: CharSequence? = null

    /** Shows the button busy: while [visible] it can't be tapped and its text is hidden. */
    fun setLoaderVisible(visible: Boolean) {
        isEnabled = !visible
        if (visible) {
            if (textBeforeLoader == null) textBeforeLoader = text
            text = ""
        } else {
            textBeforeLoader?.let { text = it }
            textBeforeLoader = null
        }
    }

    fun showLoader(show: Boolean) = setLoaderVisible(show)

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    /** The same as setButtonData with a horizontal padding. */
    fun setData(data: ButtonData?, paddingRes: Int) = setButtonData(data, paddingRes)

    fun bindButtonData(data: ButtonData?, paddingRes: Int) = setButtonData(data, paddingRes)

    fun bindButtonData(data: ButtonData?) = setButtonData(data)

    fun bindButtonDataWithSpacing(data: ButtonData?, spacingRes: Int) = setButtonData(data, spacingRes)

    companion object {
        /** Button types that stand out (a filled button); such a button shows even with nothing picked. */
        @JvmField
        val HIGHLIGHT_TYPES = setOf("solid", "highlight")

        @JvmStatic
        fun bindButtonData(button: ZButton, data: ButtonData?) = button.setButtonData(data)
    }
}
