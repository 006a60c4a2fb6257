package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH

/** A form field row (type 2): its input, which brings up the keyboard when tapped. */
class ZFormFieldType2VH(val input: ZInputType3VH) : RecyclerView.ViewHolder(input) {
    /** Receives the field's edits. */
    interface FieldListener

    var data: FormFieldDataType2? = null
        private set

    init {
        input.setOnClickListener { input.focusWithKeyboard() }
    }

    fun bind(data: FormFieldDataType2) {
        this.data = data
    }
}
