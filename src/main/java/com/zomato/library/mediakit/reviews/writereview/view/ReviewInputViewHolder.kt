package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.TaggedClickListener

/** The review text row of the write-review page; a tap on the row puts the cursor in its field. */
class ReviewInputViewHolder(val reviewView: ReviewInputView) : RecyclerView.ViewHolder(reviewView) {

    /** The row: its review field. */
    class ReviewInputView(context: Context) : LinearLayout(context) {
        val editText = ReviewEditText(context).also { addView(it) }
    }

    /** The review field. */
    class ReviewEditText(context: Context) : EditText(context) {
        /** Focuses the field and brings up the keyboard, or clears its focus. */
        fun setFocus(focus: Boolean) {
            if (focus) {
                requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
            } else {
                clearFocus()
            }
        }
    }

    init {
        reviewView.setOnClickListener(TaggedClickListener(this, 22))
    }
}
