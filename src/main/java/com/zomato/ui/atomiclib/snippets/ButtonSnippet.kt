package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snippet that is one button. */
class ButtonSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) : SnippetView(context, attrs) {
    interface Interaction {
        fun handleButtonClickInteraction(action: ActionItemData)
    }

    /** A tap on the button runs [action] through [interaction]. */
    fun setButtonAction(action: ActionItemData) {
        setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(17, this, action))
    }
}
