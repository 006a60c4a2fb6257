package com.library.zomato.ordering.deprecated.billInfo

import java.io.Serializable

/** One line of a bill: its type and its text. */
class BillItemData(val billItemType: String? = null, val title: String? = null) : Serializable
