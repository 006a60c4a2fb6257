/*
 * Builds a vertical LinearLayout of three text views, fills them from its row data and mirrors the
 * row's selected and inactive flags in the view's own state. setData is the only writer of
 * currentData. The click lambda reads currentData when the tap happens, so a tap reports the row
 * last bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A selectable card (v3 image-text type 25): its top title, title and subtitle, drawn selected or inactive; a tap hands its data to [interaction]. */
class ZV3ImageTextSnippetType25(context: Context, val interaction: Interaction? = null) : LinearLayout(context) {

    interface Interaction {
        fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)
    }

    var currentData: ZV3ImageTextSnippetDataType25? = null
        private set

    /**
     * Added in declaration order, so with the vertical orientation the top title, title and
     * subtitle stack from top to bottom.
     */
    val topTitle = ZTextView(context).also { addView(it) }
    val title = ZTextView(context).also { addView(it) }
    val subtitle = ZTextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
        setOnClickListener { interaction?.onZV3ImageTextSnippetType25Clicked(currentData) }
    }

    fun setData(data: ZV3ImageTextSnippetDataType25?) {
        currentData = data
        AtomicViewUtils.setTextData(topTitle, data?.topTitle)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        // A null row or a null or false flag leaves the card unselected; only an explicit true
        // selects it.
        isSelected = data?.isSelected == true
        // Only an explicit true disables the card. A disabled clickable Android view takes touches
        // without running its click listener, so an inactive card does not report taps.
        isEnabled = data?.isInactive != true
    }
}
