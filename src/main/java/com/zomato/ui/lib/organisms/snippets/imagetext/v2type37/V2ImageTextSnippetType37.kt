/*
 * Shows a right button. On each setData it fills the button from the data's ButtonData and
 * replaces the button's click listener with a tagged listener given the whole data and this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An image-text snippet (v2, type 37); its right button's action goes to [listener]. */
class V2ImageTextSnippetType37 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null,
) : LinearLayout(context, attrs) {
    interface Listener {
        fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?)
    }

    val rightButton = com.zomato.ui.atomiclib.atom.ZButton(context).also { addView(it) }

    fun setData(data: V2ImageTextSnippetDataType37) {
        rightButton.setButtonData(data.rightButton)
        // The listener is rebuilt on every bind, so a reused view drops the listener built for the
        // previous data.
        rightButton.setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(13, data, this))
    }
}
