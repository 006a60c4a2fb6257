package com.zomato.ui.lib.organisms.snippets.inputtext

import android.content.Context
import android.widget.EditText
import androidx.camera.core.y1

/** An input field snippet; it opens the keyboard when asked to focus. */
class ZInputType3VH(context: Context) : EditText(context) {

    fun focusWithKeyboard() {
        requestFocus()
        post(y1(this, 16))
    }
}
