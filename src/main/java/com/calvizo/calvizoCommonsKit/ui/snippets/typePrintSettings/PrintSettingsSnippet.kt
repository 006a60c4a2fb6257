package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** The print settings row: its plus and minus change the number of copies through [interaction]. */
class PrintSettingsSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onCopyIncrementClicked()
        fun onCopyDecrementClicked()
    }

    var interaction: Interaction? = null

    val incrementView = TextView(context).also { addView(it) }
    val decrementView = TextView(context).also { addView(it) }

    init {
        incrementView.setOnClickListener(GenericFormClickListener(this, 8))
        decrementView.setOnClickListener(SwitchingClickListener(this, 10))
    }
}
