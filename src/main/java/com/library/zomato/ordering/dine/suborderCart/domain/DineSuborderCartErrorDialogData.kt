package com.library.zomato.ordering.dine.suborderCart.domain

import java.io.Serializable

/** An error about the dine sub-order cart, shown as a dialog with [title] and [message]. */
data class DineSuborderCartErrorDialogData(val title: String? = null, val message: String? = null) : Serializable
