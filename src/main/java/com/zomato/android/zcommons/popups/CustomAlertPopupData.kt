package com.zomato.android.zcommons.popups

/** A custom alert popup. */
open class CustomAlertPopupData(val title: String? = null, val message: String? = null) : java.io.Serializable
