/*
 * Builds a horizontal location header entirely in code. The children are the left icon, a vertical
 * text column (title, subtitle, underline) and three right-hand icons. Each setter changes one
 * child's text, visibility, colour or click listener. The icon views are public, so callers can
 * reach properties that have no setter here.
 */
package com.zomato.android.zcommons.location

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The location header of a page: a back (left) icon, the location title and subtitle over a dashed
 * underline, and up to three action icons on the right.
 */
class LocationSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val leftActionIconFontView = ZTextView(context)
    private val innerContainer = LinearLayout(context).apply { id = R.id.location_inner_container; orientation = VERTICAL }
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val underline = View(context).apply { id = R.id.location_dashed_underline }
    val rightActionIconFontView = ZTextView(context)
    val secondActionIconFontView = ZTextView(context)
    val thirdActionIconFontView = ZTextView(context)

    /**
     * The order of these addView calls fixes the on-screen order: left icon, text column, right
     * icon, second icon, third icon.
     */
    init {
        innerContainer.addView(titleView)
        innerContainer.addView(subtitleView)
        innerContainer.addView(underline)
        addView(leftActionIconFontView)
        addView(innerContainer)
        addView(rightActionIconFontView)
        addView(secondActionIconFontView)
        addView(thirdActionIconFontView)
    }

    /**
     * The icons are font glyphs, so the code string becomes the view's text.
     */
    fun setLeftActionIconFont(code: String) {
        leftActionIconFontView.text = code
    }

    /**
     * GONE, not INVISIBLE, so the hidden icon frees its space and the text column shifts left.
     */
    fun setLeftActionVisibility(visible: Boolean) {
        leftActionIconFontView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftActionColor(color: Int) {
        leftActionIconFontView.setTextColor(color)
    }

    fun setSecondActionIconFont(code: String) {
        secondActionIconFontView.text = code
    }

    fun setSecondActionVisibility(visible: Boolean) {
        secondActionIconFontView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSecondActionClickListener(listener: View.OnClickListener?) {
        secondActionIconFontView.setOnClickListener(listener)
    }

    fun setThirdActionIconFont(code: String) {
        thirdActionIconFontView.text = code
    }

    fun setThirdActionVisibility(visible: Boolean) {
        thirdActionIconFontView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setThirdActionIconFontClickAction(listener: View.OnClickListener?) {
        thirdActionIconFontView.setOnClickListener(listener)
    }

    /**
     * Hiding the underline with GONE removes its space under the subtitle.
     */
    fun setLocationUnderlineVisible(visible: Boolean) {
        underline.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitleVisibility(visible: Boolean) {
        titleView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets plain text. The TextData overload below goes through AtomicViewUtils instead.
     */
    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTitle(title: TextData?) {
        AtomicViewUtils.setTextData(titleView, title)
    }

    fun setSubtitle(subtitle: TextData?) {
        AtomicViewUtils.setTextData(subtitleView, subtitle)
    }

    /** A round background of [color] behind [iconView]; [cornerRadius] null makes it a circle. */
    fun setIconBgColor(iconView: TextView, color: ColorData, cornerRadius: Float?) {
        // If the colour does not resolve, the method returns early and the icon keeps its current
        // background.
        val resolved = AtomicViewUtils.resolveColor(context, color) ?: return
        // With no radius, half the view's height is used: a 40 px tall icon gets a radius of 20,
        // giving round ends. Before layout the height is 0, so the radius is 0.
        AtomicViewUtils.setRoundedBackground(cornerRadius ?: (iconView.height / 2f), resolved, iconView)
    }
}
