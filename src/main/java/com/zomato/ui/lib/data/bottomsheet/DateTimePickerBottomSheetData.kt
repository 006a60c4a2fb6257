package com.zomato.ui.lib.data.bottomsheet

/** Payload of a "DateTimePickerBottomSheetData" refresh or sheet request. */
open class DateTimePickerBottomSheetData
