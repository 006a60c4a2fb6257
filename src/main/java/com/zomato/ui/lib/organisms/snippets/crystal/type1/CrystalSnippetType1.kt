package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** An order page snippet of type 1; its taps go to [interaction]. */
class CrystalSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?)
    }

    /** Shows [data]; a tap on the snippet goes to [interaction] with it. */
    fun setData(data: CrystalSnippetDataType1) {
        setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(12, this, data))
    }
}
