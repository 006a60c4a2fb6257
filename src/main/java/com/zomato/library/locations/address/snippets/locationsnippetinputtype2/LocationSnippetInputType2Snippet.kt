/*
 * An address form input row whose right button shows the text from its data and passes the
 * button's action to an interaction given at construction. Setting currentData updates the button
 * text at once, and null data or null button data clears the text. The interaction cannot be
 * swapped later because it is a constructor value.
 */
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

    class Data(val rightButtonData: ButtonData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var currentData: Data? = null
        set(value) { field = value; rightButton.text = value?.rightButtonData?.text }

    /** The right button; a tap carries out its action. */
    val rightButton = android.widget.Button(context).also {
        // Added as a child while the view is built, so the button exists before any data is set.
        addView(it)
        it.setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this, 24))
    }

    /**
     * Does nothing when the action is null or no interaction was given; otherwise it forwards the
     * non-null action unchanged.
     */
    fun handleClickAction(clickAction: ActionItemData?) {
        clickAction?.let { interaction?.onLocationSnippetInputType2Action(it) }
    }
}
