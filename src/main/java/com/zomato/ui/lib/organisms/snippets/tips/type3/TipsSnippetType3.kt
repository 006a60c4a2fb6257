/*
 * Holds a tips row in item and hands taps on the whole card to a ButtonClickListener built with
 * this card; the listener's callback takes an item that may be null when nothing was bound.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A tips card; a tap on its reset button goes to [listener]. */
class TipsSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onResetTipButtonClicked(item: TipsSnippetDataType3?)
    }

    var item: TipsSnippetDataType3? = null

    init {
        setOnClickListener(ButtonClickListener(this, 22))
    }
}
