/*
 * Shows one ZButton above the keyboard. setData fills the button from the footer data's first
 * button and gives it a SnippetClickHandler built from this view and that data. Null data leaves
 * the button as it was.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The bar above the keyboard; its button reports to [interaction]. */
class KeyboardFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : SnippetView(context, attrs) {

    interface Interaction {
        fun onButtonClicked(buttonData: ButtonData?)
    }

    val button = ZButton(context).also { addView(it) }

    fun setData(data: KeyboardFooterData?) {
        data ?: return
        button.setButtonData(data.button1Data)
        // The listener is replaced on each setData call, so it always holds the latest data.
        button.setOnClickListener(SnippetClickHandler(9, this, data))
    }
}
