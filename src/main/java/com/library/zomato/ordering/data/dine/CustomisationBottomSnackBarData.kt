package com.library.zomato.ordering.data.dine

/** The bar under a customisation sheet: the running total. */
class CustomisationBottomSnackBarData(val totalText: String? = null)
