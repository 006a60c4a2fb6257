package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.camera2.internal.DispatchRunnable3
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** A dropdown with a text field to search its options; opening it brings up the keyboard. */
class DropdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var textInputLayout: TextInputLayout? = TextInputLayout(context).also {
        it.addView(TextInputEditText(it.context))
        addView(it)
    }

    /** Focuses the search field and shows the keyboard once the dropdown is laid out. */
    fun open() {
        textInputLayout?.editText?.requestFocus()
        post(DispatchRunnable3(this, 17))
    }
}
