package com.library.zomato.ordering.data

/** The colours of the menu search sheet. */
open class SearchBottomSheetColorConfig
