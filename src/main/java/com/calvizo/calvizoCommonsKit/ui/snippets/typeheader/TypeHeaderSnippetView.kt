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
    var data: Any? = null

    val rightButton = Button(context).also {
        addView(it)
        it.setOnClickListener(DispatchClickListener(this, 6))
    }
}
