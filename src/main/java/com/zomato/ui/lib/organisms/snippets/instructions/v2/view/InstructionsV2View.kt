/*
 * A text view that keeps its own chosen flag. updateState flips the flag and updateViews copies it
 * to isSelected. They must run in that order for the view to show the new state.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/** An instruction that the user selects or deselects with a tap. */
class InstructionsV2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var isChosen = false
        private set

    init {
        setOnClickListener(ClickDispatchListener(this, 16))
    }

    fun updateState() {
        // The flag starts false, so the first call chooses the instruction and the second clears
        // it.
        isChosen = !isChosen
    }

    fun updateViews() {
        isSelected = isChosen
    }
}
