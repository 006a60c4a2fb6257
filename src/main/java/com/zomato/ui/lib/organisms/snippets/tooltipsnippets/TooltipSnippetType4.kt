/*
 * Shows a tooltip's title above a bottom button. Each setData call sets the button from the data's
 * bottom button and replaces its click listener with a MultiClickListener that holds this view and
 * the new data, so a tap refers to the latest bound data.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.login.MultiClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4

/** A tooltip with a bottom button; the button's action goes to the [Interaction]. */
class TooltipSnippetType4(context: Context, val interaction: Interaction?) : LinearLayout(context) {

    interface Interaction {
        fun onBottomButtonClicked(clickAction: ActionItemData?)
    }

    val titleView = TextView(context).also { addView(it) }
    val bottomButton = ZButton(context).also { addView(it) }

    fun setData(data: TooltipDataType4) {
        titleView.text = data.title
        bottomButton.setButtonData(data.bottomButton)
        bottomButton.setOnClickListener(MultiClickListener(19, this, data))
    }
}
