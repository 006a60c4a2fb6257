package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

/** A text field with suggestions for each token; on gaining focus it shows them for the text already typed. */
class MultiAutoCompleteTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.MultiAutoCompleteTextView(context, attrs) {

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Posted so the drop-down opens once the focused field is in its window.
        if (focused) post(androidx.camera.core.i0(this, 10))
    }

    companion object {
        /** Shows [view]'s suggestions when its text is long enough to filter, else hides them. */
        @JvmStatic
        fun updateDropDown(view: MultiAutoCompleteTextView) {
            if (view.enoughToFilter() && view.adapter != null) view.showDropDown() else view.dismissDropDown()
        }
    }
}
