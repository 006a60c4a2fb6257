package com.library.zomato.ordering.menucart.gold.views

import android.view.View
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

/** The gold membership bar shown in [container] over the cart; [type] is the kind of bar. */
class GoldSnackBar(val container: View, val viewModel: CartFragmentViewModel?, val type: Int) {
    fun show() {
        container.visibility = View.VISIBLE
    }

    fun hide() {
        container.visibility = View.GONE
    }
}
