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
}
