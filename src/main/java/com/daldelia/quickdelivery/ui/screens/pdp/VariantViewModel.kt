package com.daldelia.quickdelivery.ui.screens.pdp

import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository

/** The product page's variant picker view model, over the product listing repository: the product whose variants are picked. */
class VariantViewModel(val repository: ProductListingRepository) : ViewModel() {
    val product = androidx.lifecycle.MutableLiveData<com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.BaseProductCardView.ProductData?>()
}
