/*
 * Stacks a title, a subtitle and a separator one pixel high and as wide as the row in a vertical
 * column inside the frame, and fills the two texts from the bound data.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The type-3 snackbar snippet shown at the bottom of a page: a title, a subtitle and a separator below. */
class SnackbarSnippetType3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val bottomSeparator: View? = View(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(subtitleView)
            // The height of 1 is in pixels, because LayoutParams take raw pixel sizes.
            addView(bottomSeparator, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1))
        })
    }

    fun setData(data: SnackbarSnippetDataType3?) {
        // With null data, each text gets a null TextData.
        AtomicViewUtils.setText(titleView, data?.title)
        AtomicViewUtils.setText(subtitleView, data?.subtitle)
    }
}
