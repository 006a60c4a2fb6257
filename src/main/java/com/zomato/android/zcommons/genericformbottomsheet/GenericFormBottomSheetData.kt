package com.zomato.android.zcommons.genericformbottomsheet

import java.io.Serializable

/** A generic form shown in a bottom sheet; a nested form keeps the form it was opened from. */
class GenericFormBottomSheetData(
    val parentData: GenericFormBottomSheetData? = null,
    @com.google.gson.annotations.SerializedName("api_data") val apiCallData: com.zomato.ui.atomiclib.data.action.ActionItemData? = null,
) : Serializable {
    /** The call that loads the form's content; null when the form comes whole. */
    fun getApiData(): com.zomato.ui.atomiclib.data.action.ActionItemData? = apiCallData
}
