package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list of instructions with a bottom button; the button's action goes to [listener]. */
class InstructionListSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val listener: Listener? = null) : LinearLayout(context, attrs) {

    interface Listener {
        fun onInstructionListingBottomButtonClicked(action: ActionItemData)
    }

    val bottomButton = TextView(context).also { addView(it) }

    fun setBottomButtonAction(action: ActionItemData) {
        bottomButton.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(3, this, action))
    }
}
