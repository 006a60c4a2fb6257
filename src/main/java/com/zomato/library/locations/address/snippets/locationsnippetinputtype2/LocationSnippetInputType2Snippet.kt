package com.zomato.library.locations.address.snippets.locationsnippetinputtype2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An address form input with a right button; the button's action goes to [interaction]. */
class LocationSnippetInputType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onLocationSnippetInputType2Action(clickAction: ActionItemData)
    }

    class Data(val rightButtonData: ButtonData? = null) : Serializable

    var currentData: Data? = null

    fun handleClickAction(clickAction: ActionItemData?) {
        clickAction?.let { interaction?.onLocationSnippetInputType2Action(it) }
    }
}
