package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.widget.TextView
import com.application.zomato.subscription.view.MultiTargetClickListener

/** A section header; it takes taps so that they do not reach the views under it, and does nothing with them. */
class HeaderSnippetView(context: Context) : TextView(context) {
    /** The header's title. */
    class Data(val title: String? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    init {
        setOnClickListener(MultiTargetClickListener(this, 26))
    }
}
