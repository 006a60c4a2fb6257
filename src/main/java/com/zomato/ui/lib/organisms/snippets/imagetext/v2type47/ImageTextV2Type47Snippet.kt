package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A card with a button; a tap anywhere on the card counts as a tap on its button, whose action goes to [listener]. */
class ImageTextV2Type47Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : LinearLayout(context, attrs) {
    interface Listener {
        fun onV2ImageTextSnippetType47ButtonClicked(button: ButtonData?)
    }

    var buttonData: ButtonData? = null

    /** The card's row: its button. */
    class Data(val buttonData: ButtonData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
    val button = ZButton(context)

    init {
        addView(button)
        button.setOnClickListener { listener?.onV2ImageTextSnippetType47ButtonClicked(buttonData) }
        setOnClickListener(ButtonClickListener(this, 8))
    }
}
