/*
 * Builds a dialog that fills the window with the given drawable behind the showcase's title and
 * description. Both texts are white on translucent black, and a tap on the layout closes the
 * dialog.
 */
package com.zomato.android.zcommons.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/** A full-screen showcase: the screen's picture behind the showcase's text on dark strips; a tap closes it. */
object Showcase {
    @JvmStatic
    fun createDialog(context: Context, background: Drawable?, showcase: ShowcaseViewObject): Dialog {
        val dialog = Dialog(context)
        // Must be called before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            this.background = background
            // 0x99000000 is ARGB black at alpha 0x99 (153 of 255, about 60% opaque), so the
            // picture shows through the strip.
            addView(TextView(context).apply { text = showcase.title; setTextColor(Color.WHITE); setBackgroundColor(0x99000000.toInt()) })
            addView(TextView(context).apply { text = showcase.description; setTextColor(Color.WHITE); setBackgroundColor(0x99000000.toInt()) })
            // Plain TextViews are not clickable, so a tap on the text also reaches this listener.
            setOnClickListener { dialog.dismiss() }
        }
        // MATCH_PARENT on both axes makes the layout fill the dialog's window.
        dialog.setContentView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The dialog is not shown here; the caller calls show().
        return dialog
    }
}
