package com.zomato.android.zcommons.popups

/** A custom alert popup. */
open class CustomAlertPopupData
