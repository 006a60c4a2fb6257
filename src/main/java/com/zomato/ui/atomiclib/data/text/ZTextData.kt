package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

/**
 * Text ready for a ZTextView: the server text with its style type (for example 24 or 47) and the
 * colour to use when the text itself names none.
 */
class ZTextData private constructor(
    val type: Int,
    val textData: TextData?,
    val prefixText: String?,
    val suffixText: String?,
    val bgColor: ColorData?,
    val defaultTextColorAttr: Int,
    val defaultTextColor: Int,
    val maxLines: Int,
) {
    /** The text shown: prefix, text and suffix joined; null when there is no text. */
    val text: CharSequence?
        get() = textData?.text?.let { (prefixText ?: textData.prefixText).orEmpty() + it + (suffixText ?: textData.suffixText).orEmpty() }

    val color: ColorData?
        get() = textData?.color

    companion object {
        /**
         * [defaultTextColorAttr] is a theme attribute (0 for none) and [defaultTextColor] a colour
         * resource; the attribute wins when both are given and the text names no colour.
         */
        fun create(
            type: Int,
            textData: TextData?,
            prefixText: String? = null,
            suffixText: String? = null,
            prefixIcon: IconData? = null,
            suffixIcon: IconData? = null,
            bgColor: ColorData? = null,
            defaultTextColorAttr: Int = 0,
            defaultTextColor: Int = 0,
            maxLines: Int = Int.MAX_VALUE,
        ): ZTextData = ZTextData(type, textData, prefixText, suffixText, bgColor, defaultTextColorAttr, defaultTextColor, maxLines)
    }
}
