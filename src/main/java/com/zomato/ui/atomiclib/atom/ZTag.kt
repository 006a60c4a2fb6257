package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A small coloured label.
 */
open class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {

    /** Shows the tag's text in its colour; hidden when there is no text. */
    fun setData(data: com.zomato.ui.atomiclib.data.TagData?) {
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.setTextData(this, data?.tagText)
        post(androidx.camera.core.TargetRunnable(this, 7))
    }

    /** Shows the tag's text and fill; [textColorRes] and [bgColorRes] (0: none) stand in for colours it lacks. */
    @JvmOverloads
    fun setTagData(data: com.zomato.ui.atomiclib.data.TagData?, textColorRes: Int = 0, bgColorRes: Int = 0) {
        setData(data)
        if (data?.tagText?.color == null && textColorRes != 0) setTextColor(androidx.core.content.ContextCompat.getColor(context, textColorRes))
        val color = AtomicViewUtils.getColorFromData(context, data?.tagColorData)
            ?: bgColorRes.takeIf { it != 0 }?.let { androidx.core.content.ContextCompat.getColor(context, it) }
        if (color != null) setBackgroundColor(color)
    }

    /** The tag's fill colour as its background; no background without one. */
    fun setBackgroundColorOrGradient(data: com.zomato.ui.atomiclib.data.TagData?) {
        val color = AtomicViewUtils.getColorFromData(context, data?.tagColorData)
        if (color != null) setBackgroundColor(color) else background = null
    }

    private var tagColor = 0
    private var tagBorderColor = 0

    /** The tag's fill colour, drawn with its border. */
    fun setTagColor(color: Int) {
        tagColor = color
        background = GradientDrawable().apply {
            setColor(tagColor)
            setStroke(AtomicViewUtils.dpToPx(1f), tagBorderColor)
        }
    }

    /** The tag's border colour, drawn round its fill. */
    fun setBorderColor(color: Int) {
        tagBorderColor = color
        setTagColor(tagColor)
    }

    /** Shows the tag's text on its colour; hidden when there is no text. */
    fun setZTagDataWithVisibility(data: ZTagData?) {
        val text = data?.text
        if (text.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setText(text)
        (AtomicViewUtils.getColorFromData(context, data.tagData?.tagColorData)
            ?: data.defaultColorRes.takeIf { it != 0 }?.let { androidx.core.content.ContextCompat.getColor(context, it) })?.let { setBackgroundColor(it) }
        AtomicViewUtils.getColorFromData(context, data.tagData?.tagText?.color)?.let { setTextColor(it) }
    }
}
