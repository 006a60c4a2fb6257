package com.zomato.ui.lib.snippets

import android.view.View
import android.widget.EditText
import androidx.camera.camera2.internal.SwitchRunnable2

/** Holds a snippet's input field and puts the cursor in it with the keyboard up. */
open class InputFocusHolder(var inputField: InputField? = null) {

    /** A field's text box. */
    class InputField(val editText: EditText)

    /** Focuses the field once [view] is laid out (posted). */
    fun requestFocus(view: View) {
        view.post(SwitchRunnable2(this, 19))
    }

    /** Takes the cursor out of the field once [view] is laid out (posted). */
    fun releaseFocus(view: View) {
        view.post(androidx.camera.camera2.internal.DispatchRunnable3(this, 19))
    }

    companion object {
        fun clearFocus(holder: InputFocusHolder) {
            holder.inputField?.editText?.clearFocus()
        }
    }
}
