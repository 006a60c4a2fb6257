package com.zomato.ui.atomiclib.data.radiobutton.type6

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.TaggedClickListener

/** A row holding a type-6 radio button; a tap on the row is tracked with its data. */
class RadioButtonType6ViewHolder(val snippet: ZRadioButton6Snippet) : RecyclerView.ViewHolder(snippet) {

    var currentData: ZRadioButton6Data? = null

    init {
        snippet.setOnClickListener(TaggedClickListener(this, 24))
    }
}
