package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.ColorData

/**
 * A text ready to show: the server's text with the type (style) and colours the view falls back to,
 * an optional prefix/suffix and a line limit.
 */
class ZTextData(
    val type: Int = 0,
    val textData: TextData? = null,
    val defaultTextColorAttr: Int = 0,
    val textColorRes: Int = 0,
    val prefixText: String? = null,
    val suffixText: String? = null,
    val maxLines: Int = Int.MAX_VALUE,
) {
    /** The text shown: prefix, text and suffix joined; null when there is no text. */
    val text: String?
        get() = textData?.text?.let { (prefixText ?: textData.prefixText).orEmpty() + it + (suffixText ?: textData.suffixText).orEmpty() }

    val color: ColorData?
        get() = textData?.color

    /** Whether the text's links can be tapped; null when not said. */
    var isClickable: Boolean? = null

    /** The markdown version the text is written in; null for plain text. */
    var markdownVersion: Int? = null

    /** The server's alignment of the text ("left", "center", "right"). */
    val textAlignment: String?
        get() = textData?.alignment

    companion object {
        @JvmStatic
        fun create(
            type: Int = 0,
            textData: TextData? = null,
            prefixText: String? = null,
            suffixText: String? = null,
            prefixIcon: Any? = null,
            suffixIcon: Any? = null,
            font: Any? = null,
            defaultTextColorAttr: Int = 0,
            textColorRes: Int = 0,
            maxLines: Int = Int.MAX_VALUE,
            defaultTextColor: Int = 0,
            defaultColor: Int = 0,
            textColorResId: Int = 0,
            colorRes: Int = 0,
            newColor: Int = 0,
            text: String? = null,
            colorAttr: Int = 0,
        ): ZTextData = ZTextData(type, textData ?: text?.let { TextData(it) }, defaultTextColorAttr.takeIf { it != 0 } ?: colorAttr, textColorRes.takeIf { it != 0 } ?: textColorResId.takeIf { it != 0 } ?: defaultTextColor.takeIf { it != 0 } ?: defaultColor.takeIf { it != 0 } ?: colorRes.takeIf { it != 0 } ?: newColor, prefixText, suffixText, maxLines)
    }

    /** Java's way to [Companion.create]; the arguments after the colour are the rest of the text style, taken from [defaultsMask] as defaults. */
    object TextDataFactory {
        @JvmStatic
        fun create(type: Int = 0, textData: TextData? = null, textColorRes: Int = 0): ZTextData =
            Companion.create(type, textData, textColorRes = textColorRes)

        /** A plain [text] in style [type]. */
        @JvmStatic
        fun create(type: Int, text: String?): ZTextData = Companion.create(type, TextData(text))

        @JvmStatic
        fun createWithDefaults(
            companion: Companion, type: Int, textData: TextData?, prefixText: String?, suffixText: String?,
            prefixIcon: Any?, suffixIcon: Any?, font: Any?, defaultTextColorAttr: Int, textColorRes: Int,
            a10: Any?, a11: Int, a12: Int, a13: Any?, a14: Any?, a15: Int, a16: Int, a17: Int, a18: Int, a19: Int,
            a20: Any?, a21: Any?, a22: Any?, a23: Any?, a24: Any?, defaultsMask: Int,
        ): ZTextData = companion.create(type, textData, prefixText, suffixText, prefixIcon, suffixIcon, font, defaultTextColorAttr, textColorRes)
    }
}
