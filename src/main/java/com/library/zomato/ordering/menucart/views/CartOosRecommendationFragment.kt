package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.library.zomato.ordering.menucart.viewmodels.CartOosRecommendationViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Offers items in place of the cart's out-of-stock ones; its button takes the recommendation (or
 * runs the button's action) and closes the sheet.
 */
class CartOosRecommendationFragment : DialogFragment() {

    /** False once the sheet closes through its own button. */
    var shouldHandleDismiss = true
    var viewModel: CartOosRecommendationViewModel? = null
    /** The sheet's rows. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null
    var buttonData: ButtonData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZButton(inflater.context).apply {
            val buttonData = this@CartOosRecommendationFragment.buttonData
            setButtonData(buttonData)
            setOnClickListener(SnippetClickHandler(4, this@CartOosRecommendationFragment, buttonData))
        }

    companion object
}
