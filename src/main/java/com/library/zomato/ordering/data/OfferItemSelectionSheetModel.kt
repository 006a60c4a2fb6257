package com.library.zomato.ordering.data

/** What the offer item selection sheet opens with. */
open class OfferItemSelectionSheetModel
