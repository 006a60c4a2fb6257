/*
 * Shows a tooltip's text and keeps the bound data; the click listener is set once at construction
 * from the interaction and this view, so each setData changes only the text and currentData, never
 * the listener.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import android.content.Context
import android.widget.TextView
import com.application.zomato.login.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tooltip snippet; a tap hands its current data to the [Interaction]. */
class TooltipSnippetType1(context: Context, val interaction: Interaction?) : TextView(context) {

    interface Interaction {
        fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)
    }

    var currentData: TooltipSnippetType1Data? = null

    init {
        setOnClickListener(ClickDispatcher(14, interaction, this))
    }

    fun setData(data: TooltipSnippetType1Data?) {
        currentData = data
        // Null data or a null text clears the shown text.
        text = data?.text
    }
}

class TooltipSnippetType1Data(val text: String? = null, val clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
