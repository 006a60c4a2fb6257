package com.library.zomato.ordering.menucart.helpers

/** The offer bar shown over the menu. */
open class OfferSnackBarData
