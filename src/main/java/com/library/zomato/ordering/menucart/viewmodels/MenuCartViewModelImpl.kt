package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel

/** The menu/cart contract's view model, over the menu page's view model [host]. */
class MenuCartViewModelImpl(private val host: MenuFragmentViewModelImpl) : ViewModel() {
    fun checkForBxGyAutoAddition() = host.refreshCart()
}
