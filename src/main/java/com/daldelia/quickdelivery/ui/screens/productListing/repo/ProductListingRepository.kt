package com.daldelia.quickdelivery.ui.screens.productListing.repo

/** Loads the quick-delivery product listing. */
class ProductListingRepository
