package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.content.Context
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image-text snippet; a tap on it hands its bound data to its [Interaction]. */
class ZV3ImageTextSnippetType37(context: Context, interaction: Interaction?) : ZTextView(context) {

    /** The snippet's data: its title. */
    class Data(val title: String? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onZV3ImageTextSnippetType37Click(data: Data)
    }

    var currentData: Data? = null

    init {
        setOnClickListener(DispatchingClickListener(14, this, interaction))
    }

    fun setData(data: Data?) {
        currentData = data
        text = data?.title
    }
}
