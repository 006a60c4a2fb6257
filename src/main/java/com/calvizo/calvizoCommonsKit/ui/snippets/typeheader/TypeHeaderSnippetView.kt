package com.calvizo.calvizoCommonsKit.ui.snippets.typeheader

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.application.zomato.activities.DispatchClickListener

/** A bottom sheet's header; its right button is handed to [interaction] with the header's data. */
class TypeHeaderSnippetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onRightButtonClicked(data: Any?)
    }

    var interaction: Interaction? = null
    /** The header's data; a [TextData] is shown as its title. */
    var data: Any? = null
        set(value) {
            field = value
            titleView.text = (value as? com.zomato.ui.atomiclib.data.text.TextData)?.text
        }

    val titleView = android.widget.TextView(context).also { addView(it) }

    val rightButton = Button(context).also {
        addView(it)
        it.setOnClickListener(DispatchClickListener(this, 6))
    }
}
