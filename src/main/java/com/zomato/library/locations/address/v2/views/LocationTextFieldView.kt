package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An address form field with a right button; the button's action goes to the field's view model's interaction. */
class LocationTextFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }

    /** The field's state and who hears its right button. */
    class FieldViewModel(val interaction: Interaction?)

    /** The field's data in a form's list: its right button. */
    data class Data(val rightButton: ButtonData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var viewModel: FieldViewModel? = null

    val editText = EditText(context).also { addView(it) }
    val rightButton = ZButton(context).also { addView(it) }

    fun setRightButton(data: ButtonData?) {
        rightButton.setButtonData(data)
        rightButton.setOnClickListener(SnippetClickListener(10, this, data))
    }
}
