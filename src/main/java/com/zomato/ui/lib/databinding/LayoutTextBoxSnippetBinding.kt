package com.zomato.ui.lib.databinding

import android.widget.EditText
import androidx.viewbinding.ViewBinding

/** The text box snippet's views: its input field. */
class LayoutTextBoxSnippetBinding(val editText: EditText) : ViewBinding {
    override fun getRoot(): EditText = editText
}
