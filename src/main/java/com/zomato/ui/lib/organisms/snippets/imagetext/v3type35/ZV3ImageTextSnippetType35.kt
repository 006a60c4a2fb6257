/*
 * Builds a FrameLayout around one ZButton whose look and click handler both come from the
 * ButtonData passed to setButton. The Interaction callback takes a non-null action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.login.MultiClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An image-text snippet with a button; the button's action goes to the [Interaction]. */
class ZV3ImageTextSnippetType35(context: Context, val interaction: Interaction?) : FrameLayout(context) {

    interface Interaction {
        fun onV3ImageTextSnippetType35ButtonClicked(action: ActionItemData)
    }

    /** What the snippet shows: its button. */
    class Data(val button: ButtonData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    val button = ZButton(context).also { addView(it) }

    fun setButton(data: ButtonData?) {
        button.setButtonData(data)
        // A missing button or clickAction passes null, which clears the handler from an earlier
        // bind on a reused view. Otherwise a MultiClickListener gets 16, this view and the action.
        button.setOnClickListener(data?.clickAction?.let { MultiClickListener(16, this, it) })
    }
}
