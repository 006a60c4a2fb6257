package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository

/** The quick-delivery product listing screen's view model, over its repository. */
class ProductListingViewModel(val repository: ProductListingRepository) : ViewModel()
