package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.faq.views.DispatchingClickListener

/** A saved-location snippet; its right icon is handed to [interaction] with the snippet's data. */
class LocationSnippetType2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onLocationSnippetType2RightIconClicked(data: Any?)
    }

    /** The snippet's data in a form's list: its right icon's action. */
    data class Data(val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction? = null
    var snippetData: Any? = null

    val rightIcon = ImageView(context).also {
        addView(it)
        it.setOnClickListener(DispatchingClickListener(this, 26))
    }
}
