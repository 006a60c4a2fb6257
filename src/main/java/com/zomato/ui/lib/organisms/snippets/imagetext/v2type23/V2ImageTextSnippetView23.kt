/*
 * Adds one button at construction and attaches a MultiTargetClickListener given this view and a
 * fixed kind number. data is a public var that the class never writes itself.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An image-text snippet with a button; the button's taps are tracked and handed to the [Listener]. */
class V2ImageTextSnippetView23(context: Context, val listener: Listener?) : FrameLayout(context) {

    class Data(val button: ButtonData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Serializable

    interface Listener {
        fun onV2ImageTextSnippetType23ButtonClicked(data: Data?, isButton: Boolean)
    }

    var data: Data? = null
    /**
     * The listener is given the snippet, not the button, so it can reach the snippet's data and
     * listener.
     */
    val button = ZButton(context).also { it.setOnClickListener(MultiTargetClickListener(this, 28)); addView(it) }
}
