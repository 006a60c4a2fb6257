/*
 * Adds one checkbox to the row and gives the row a click listener built from this view.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener

/** A checkbox with its row: tapping the row toggles it. */
class CheckableMolecule @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val checkbox = CheckBox(context)

    init {
        addView(checkbox)
        // Taps that land on the clickable checkbox itself are handled by it and do not reach this
        // row listener.
        setOnClickListener(MultiActionClickListener(this, 25))
    }
}
