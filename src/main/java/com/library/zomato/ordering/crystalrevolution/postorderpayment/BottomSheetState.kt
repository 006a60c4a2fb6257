package com.library.zomato.ordering.crystalrevolution.postorderpayment

/** Which outcome the post-order payment sheet shows. */
enum class BottomSheetState { TYPE_SHOW_SUCCESS, TYPE_SHOW_FAILURE }
