package com.zomato.ui.lib.data.bottomsheet

/** Payload of a "GenericBottomSheetData" refresh or sheet request. */
open class GenericBottomSheetData
