package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import android.content.Context
import android.widget.TextView
import com.application.zomato.subscription.view.MultiTargetClickListener
import java.io.Serializable

/** An image-text snippet; a tap hands its data to the [Listener]. */
class ZV2ImageTextSnippetType58(context: Context, val listener: Listener?) : TextView(context) {

    class Data(val title: String? = null) : Serializable

    interface Listener {
        fun v2ImageTextSnippetType58Click(data: Data?)
    }

    var data: Data? = null

    init {
        setOnClickListener(MultiTargetClickListener(this, 29))
    }
}
