package com.library.zomato.ordering.menucart.views

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R

/** The cart sheet's outline: rounded top corners; the bottom corners run past the view so they stay square. */
class CartOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = view.resources.getDimension(R.dimen.sushi_spacing_base)
        outline.setRoundRect(0, 0, view.width, view.height + radius.toInt(), radius)
    }
}
