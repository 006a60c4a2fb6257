/*
 * Holds a right icon whose click listener is a ClickDispatchListener built from this view and set
 * once at construction. handleRightIconClick forwards rightIconAction to interaction. Both fields
 * are mutable, so the action reported is the one set last.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An instruction with a right icon; a tap on the icon hands its action to [interaction]. */
class InstructionsV4Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onInstructionsV4RightIconClicked(action: ActionItemData?)
    }

    /**
     * May be null; it is passed on unchanged.
     */
    var rightIconAction: ActionItemData? = null
    val rightIcon = View(context)

    init {
        addView(rightIcon)
        rightIcon.setOnClickListener(ClickDispatchListener(this, 17))
    }

    fun handleRightIconClick() {
        // When interaction is null, nothing is called.
        interaction?.onInstructionsV4RightIconClicked(rightIconAction)
    }
}
