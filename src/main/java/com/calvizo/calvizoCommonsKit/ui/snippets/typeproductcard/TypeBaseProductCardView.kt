package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A product card with variants; its variant button goes to the card's interaction with the card's data. */
class TypeBaseProductCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseProductCardView(context, attrs) {

    val variantButton = TextView(context).also { addView(it) }

    init {
        variantButton.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 7))
    }
}
