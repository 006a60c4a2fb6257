package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A multi-line text snippet with a button; the button's taps are tracked and handed to its [Interaction]. */
class MultiLineTextSnippetType5(context: Context, val snippetInteraction: Interaction?) : FrameLayout(context) {

    interface Interaction {
        fun onMultilineType4ButtonClicked(data: ButtonData?)
    }

    val button = ZButton(context).also { addView(it) }

    fun setButtonData(data: ButtonData?) {
        button.text = data?.text
        button.setOnClickListener(ThankYouClickListener(14, data, this))
    }
}

/** The snippet's data: its button. */
class MultiLineTextSnippetDataType5(val button: ButtonData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
