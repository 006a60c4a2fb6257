/*
 * Wraps one button for an instruction option. setButton binds the button data and attaches a
 * MultiClickListener that holds this view and that data. The static onButtonClicked forwards a
 * button's data to the view's interaction and does nothing when the interaction is null.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.login.MultiClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An instruction option with a button; the button's tap goes to the [Interaction]. */
class InstructionOptionView(context: Context, val interaction: Interaction?) : FrameLayout(context) {

    interface Interaction {
        fun onInstructionOptionButtonClicked(buttonData: ButtonData)
    }

    val button = ZButton(context).also { addView(it) }

    fun setButton(data: ButtonData) {
        button.setButtonData(data)
        button.setOnClickListener(MultiClickListener(17, this, data))
    }

    companion object {
        @JvmStatic
        fun onButtonClicked(view: InstructionOptionView, buttonData: ButtonData) {
            view.interaction?.onInstructionOptionButtonClicked(buttonData)
        }
    }
}
