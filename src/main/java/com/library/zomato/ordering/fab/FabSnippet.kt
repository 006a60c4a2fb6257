package com.library.zomato.ordering.fab

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** The menu's floating button: its icon tells [interaction]; its label opens or closes it. */
class FabSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onFabClicked()
    }

    var interaction: Interaction? = null

    var isExpanded = false
        private set

    val fabIcon = TextView(context).also { addView(it) }
    val fabLabel = TextView(context).also { addView(it) }

    init {
        fabIcon.setOnClickListener(GenericFormClickListener(this, 11))
        fabLabel.setOnClickListener(SwitchingClickListener(this, 13))
    }

    fun onFabClicked() {
        interaction?.onFabClicked()
    }

    fun handleFabClick() {
        isExpanded = !isExpanded
    }
}
