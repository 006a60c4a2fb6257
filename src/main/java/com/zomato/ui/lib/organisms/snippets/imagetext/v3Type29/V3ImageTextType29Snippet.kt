package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/** A card with a bottom button; a tap on it runs the button's action and tells [listener]. */
class V3ImageTextType29Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : LinearLayout(context, attrs) {
    interface Listener {
        fun onV3ImageTextSnippetType29BottomButtonClicked(button: ButtonData?)
    }

    var data: V3ImageTextSnippetDataType29? = null
    val bottomButton = ZButton(context)

    init {
        addView(bottomButton)
        bottomButton.setOnClickListener(ButtonClickListener(this, 11))
    }

    /** Runs [action] through the app's action dispatcher. */
    fun handleAction(action: ActionItemData?) {
        action ?: return
        AtomicLibInit.provider?.actionDispatcher()?.runAction(action)
    }
}

/** The card's data: its bottom container's button. */
class V3ImageTextSnippetDataType29(val bottomContainer: BottomContainer? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    class BottomContainer(val button: ButtonData? = null) : java.io.Serializable
}
