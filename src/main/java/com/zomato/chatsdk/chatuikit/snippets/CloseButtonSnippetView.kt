/*
 * A frame layout whose whole area is the close target. Init sets one click listener built from
 * this view, and interaction starts null until the sheet sets it.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.activities.DispatchClickListener

/** A bottom sheet's close button. */
class CloseButtonSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onCloseClicked()
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener(DispatchClickListener(this, 21))
    }
}
