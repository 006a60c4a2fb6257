package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** A search bar that opens search when tapped, through [interaction]. */
class VSearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onSearchBarClicked()
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener(SwitchingClickListener(this, SEARCH_BAR_CLICK))
    }

    companion object {
        /** The switching listener's kind for the search bar (its last branch). */
        const val SEARCH_BAR_CLICK = 29
    }
}
