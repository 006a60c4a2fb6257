package com.zomato.android.zcommons.genericformbottomsheet

import java.io.Serializable

/** A generic form shown in a bottom sheet; a nested form keeps the form it was opened from. */
class GenericFormBottomSheetData(
    val parentData: GenericFormBottomSheetData? = null,
    @get:JvmName("apiDataValue") val apiData: Serializable? = null,
) : Serializable {
    /** The request that loads the form, when the form comes from the server. */
    fun getApiData(): Serializable? = apiData
}

/** EventBus key of form events carrying a [GenericFormBottomSheetData] (a form to load or refresh). */
object GenericFormBottomSheetEvent
