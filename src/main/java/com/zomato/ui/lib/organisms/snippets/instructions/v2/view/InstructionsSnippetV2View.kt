package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.widget.LinearLayout

/** The instructions snippet: its check box instruction, its options and its pills; their taps go to [interaction]. */
class InstructionsSnippetV2View(context: Context, val interaction: Interaction? = null) : LinearLayout(context) {
    /** Callbacks of the instructions snippet. */
    interface Interaction

    val checkBoxInstruction = InstructionsV2Snippet(context, listener = interaction as? InstructionsV2Snippet.Listener).also { addView(it) }
    val options = LinearLayout(context).also { addView(it) }
    val pills = LinearLayout(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setData(data: InstructionsV2Data?) {
        checkBoxInstruction.data = data
        checkBoxInstruction.refresh()
        options.removeAllViews()
        data?.options?.forEach { options.addView(InstructionOptionView(context, interaction as? InstructionOptionView.Interaction).apply { setButton(it) }) }
        pills.removeAllViews()
        data?.pills?.forEach { pills.addView(InstructionsV2View(context).apply { text = it }) }
    }
}
