package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener

/** A text input; a tap on the field puts the cursor after its text. */
class ZTextInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val editText = EditText(context)

    /** The text typed so far. */
    val inputText: String
        get() = editText.text?.toString().orEmpty()

    init {
        addView(editText)
        editText.setOnClickListener(ButtonClickListener(this, CURSOR_TO_END))
    }

    companion object {
        /** Any kind the dispatcher does not name moves a field's cursor to its end. */
        const val CURSOR_TO_END = -1
    }
}
