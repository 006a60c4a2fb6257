package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher

/** A snackbar snippet; a tap on its action is reported to the [Listener]. */
class SnackbarSnippetType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, var listener: Listener? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onSnackbarActionClicked()
    }

    val actionView = TextView(context).also {
        addView(it)
        it.setOnClickListener(ClickDispatcher(this, 15))
    }
}
