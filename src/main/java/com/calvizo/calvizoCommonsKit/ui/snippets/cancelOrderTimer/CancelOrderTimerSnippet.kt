/*
 * Builds a title and then a button as children, in that order, and setData fills both from
 * CancelOrderTimerData. It also puts two listeners on the button and the whole view, each built
 * with this view and the same data, so what a tap reports is decided by those listener classes.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The cancel-order countdown; its button reports the data to [interaction], a tap elsewhere its action. */
class CancelOrderTimerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs), com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder<CancelOrderTimerData> {

    interface Interaction {
        fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData?)
        fun onCancelOrderTimerSnippetClicked(clickAction: ActionItemData)
    }

    val title = ZTextView(context).also { addView(it) }
    val button = ZButton(context).also { addView(it) }

    override fun setData(data: CancelOrderTimerData?) {
        // Null data leaves the earlier text and listeners in place.
        data ?: return
        AtomicViewUtils.setTextData(title, data.title)
        button.setButtonData(data.button)
        // Both listeners are replaced on every setData, so they always carry the latest data.
        button.setOnClickListener(ClickActionListener(0, this, data))
        setOnClickListener(SnippetClickListener(0, data, this))
    }
}
