package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import com.application.zomato.subscription.view.MultiTargetClickListener
import java.io.Serializable

/** A radio option; a tap selects it (never unselects) and tells the [Listener]. */
class ZRadioButton6Snippet(context: Context, val listener: Listener?) : LinearLayout(context) {

    /** The option: its text and whether it is selected. */
    class Data(var text: String? = null, var isSelected: Boolean? = null) : Serializable

    interface Listener {
        fun onRadioButtonSnippet6SelectedChanged(data: Data?)
    }

    val radioButton = RadioButton(context).also { addView(it) }
    var data: Data? = null
        set(value) {
            field = value
            refreshState()
        }

    init {
        setOnClickListener(MultiTargetClickListener(this, 23))
    }

    /** Shows the option as its data says. */
    fun refreshState() {
        radioButton.text = data?.text
        radioButton.isChecked = data?.isSelected == true
        isActivated = radioButton.isChecked
    }
}
