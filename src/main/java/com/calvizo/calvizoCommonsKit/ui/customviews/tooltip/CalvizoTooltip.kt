/*
 * Wraps one TextView in a PopupWindow built around it; show drops the popup below the anchor, and
 * the text's click listener is given this tooltip.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.tooltip

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** A tooltip in a popup window; tapping its text closes it. */
class CalvizoTooltip(context: Context) {

    val contentView = TextView(context)
    val popupWindow = PopupWindow(contentView)

    init {
        contentView.setOnClickListener(SwitchingClickListener(this, 8))
    }

    fun show(anchor: View) {
        popupWindow.showAsDropDown(anchor)
    }
}
