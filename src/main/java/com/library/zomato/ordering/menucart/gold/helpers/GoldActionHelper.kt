package com.library.zomato.ordering.menucart.gold.helpers

import android.content.Context
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel

/** Carries out a gold action of the cart: its action goes to the cart's view model. */
object GoldActionHelper {
    @JvmStatic
    fun handleGoldAction(context: Context?, viewModel: CartFragmentViewModel?, data: GoldActionWithTrackingData) {
        if (context == null) return
        viewModel?.handleActionItem(data.data?.actionItemData, data)
    }
}
