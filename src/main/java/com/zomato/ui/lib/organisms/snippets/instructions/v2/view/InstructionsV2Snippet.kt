package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** An instruction with a check box; a tap ticks or unticks it, or tells [listener] when the box is disabled. */
class InstructionsV2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onDisabledCheckBoxClicked(data: InstructionsV2Data?)
    }

    var data: InstructionsV2Data? = null
    val checkBox: CheckBox? = CheckBox(context)

    init {
        addView(checkBox)
        setOnClickListener(ButtonClickListener(this, 15))
    }

    /** Shows the data's check state again. */
    fun refresh() {
        checkBox?.isChecked = data?.checkBoxData?.isChecked == true
        checkBox?.isEnabled = data?.checkBoxData?.isDisabled != true
    }
}

/** The instructions: the check box's state, the options' buttons and the pills' texts. */
class InstructionsV2Data(
    val checkBoxData: CheckBoxData? = null,
    val options: List<com.zomato.ui.atomiclib.data.button.ButtonData>? = null,
    val pills: List<String>? = null,
) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    class CheckBoxData(var isChecked: Boolean? = null, val isDisabled: Boolean? = null) : java.io.Serializable
}
