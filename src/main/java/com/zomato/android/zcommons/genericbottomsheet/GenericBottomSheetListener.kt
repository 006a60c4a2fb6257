package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A screen that opens generic bottom sheets and hears when one opens or closes. */
interface GenericBottomSheetListener {
    fun onBottomSheetStateChanged(z: Boolean, data: GenericBottomSheetData?)
    fun showGenericBottomSheet(data: GenericBottomSheetData)
}
