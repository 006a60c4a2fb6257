/*
 * Stacks a tooltip, a radio group and an action button in a column. setData hands the tooltip on
 * and rebuilds the choices through a TooltipSnippetHelper that reports back to this view. When a
 * choice is reported, the button takes its label and a new click listener bound to that choice.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.application.zomato.tabbed.home.TaggedClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.lib.utils.TooltipView

/** A tooltip with radio choices; the chosen one's action goes to [listener] when its button is tapped. */
class TooltipSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null,
) : LinearLayout(context, attrs), TooltipSnippetHelper.Listener {
    interface Listener {
        fun onTooltipActionClicked(clickAction: ActionItemData?)
    }

    /** The snippet's tooltip and its choices. */
    class Data(val tooltip: TooltipDataType2? = null, val items: List<RadioButtonItems>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    /**
     * The tooltip view gets the listener only if it also implements TooltipView.Interaction;
     * otherwise it gets null.
     */
    val tooltipView = TooltipView(context, interaction = listener as? TooltipView.Interaction).also { addView(it) }
    val choices = RadioGroup(context).also { addView(it) }
    val helper = TooltipSnippetHelper(this)
    /** Runs the chosen item's action. */
    val actionButton = ZButton(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setData(data: Data?) {
        tooltipView.setData(data?.tooltip)
        // Old choices go before new ones are added, so rebinding never doubles the group; null
        // data leaves it empty.
        choices.removeAllViews()
        data?.items?.forEach { helper.addRadioButton(choices, it) }
    }

    override fun onRadioButtonSelected(item: RadioButtonItems) {
        // The label comes from the choice's action data only when that is ButtonData; otherwise
        // the text becomes null.
        actionButton.text = (item.clickAction?.actionData as? com.zomato.ui.atomiclib.data.button.ButtonData)?.text
        actionButton.setOnClickListener(TaggedClickListener(17, this, item))
    }
}
