/*
 * A vertical linear layout with a right-aligned button above a bottom button. setData sets the
 * right button's text and installs three click listeners: on the whole layout, on the right button
 * and on the bottom button. Each listener is built with its own fixed number, the view and the
 * item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZButton

/** An image-text snippet; its taps, and its right button's (tracked), are handed to its [Interaction]. The bottom button stands under the right one. */
class ZV2ImageTextSnippetType10(context: Context, val interaction: Interaction?) : LinearLayout(context) {

    interface Interaction {
        fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
        fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    }

    val rightButton = ZButton(context).also { addView(it, LayoutParams(-2, -2).apply { gravity = android.view.Gravity.END }) }
    val bottomButton = ZButton(context).also { addView(it) }

    init {
        // The buttons were added in declaration order before init runs, so with vertical
        // orientation the right button sits on top.
        orientation = VERTICAL
    }

    fun setData(data: V2ImageTextSnippetDataType10) {
        rightButton.text = data.rightButton?.text
        setOnClickListener(com.application.zomato.login.ClickDispatcher(15, this, data))
        rightButton.setOnClickListener(ActionClickListener(10, data, this))
        bottomButton.setOnClickListener(com.application.zomato.red.screens.cancelmembership.MultiActionClickListener(19, this, data))
    }
}
