/*
 * A text tab whose state mirrors the View selected flag. Its click listener is given this tab, and
 * state changes only through setState.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A tab of the out-of-stock recommendations; a tap picks it. */
class OOSTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var state = OOSTabState.UNSELECTED
        private set

    init {
        setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 6))
    }

    /**
     * Keeps state and isSelected in step, so selector drawables follow the state.
     */
    fun setState(state: OOSTabState) {
        this.state = state
        isSelected = state == OOSTabState.SELECTED
    }
}
