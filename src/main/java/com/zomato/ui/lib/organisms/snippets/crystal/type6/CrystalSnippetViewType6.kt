/*
 * Binds a card's top-right button from its data: the button's text is copied over, and a click
 * listener carrying the action, this view and the card data is set only when the button has a
 * click action.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.tabbed.fragment.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An order-tracking card; its top-right button's taps go to its [Interaction]. */
class CrystalSnippetViewType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onTopRightButtonClick(action: ActionItemData?, data: CrystalSnippetDataType6)
    }

    val topRightButton = ZButton(context).also { addView(it) }

    fun setData(data: CrystalSnippetDataType6) {
        topRightButton.text = data.topRightButton.text
        val action = data.topRightButton.clickAction
        // When the action is null, setOnClickListener(null) clears any listener left from an
        // earlier bind, so a recycled view does not keep firing an old action.
        topRightButton.setOnClickListener(action?.let { ActionClickListener(3, it, this, data) })
    }
}
