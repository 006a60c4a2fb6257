package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A text button snippet; a tap is tracked and hands the button's action to [listener]. */
class TextButtonType5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null,
) : ZButton(context, attrs) {

    interface Listener {
        fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?)
    }

    /** The snippet's row: its button. */
    class Data(val buttonData: ButtonData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    fun setData(data: ButtonData?) {
        setButtonData(data)
        setOnClickListener(data?.let { ClickActionListener(13, it, this) })
    }
}
