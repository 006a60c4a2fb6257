package com.library.zomato.ordering.menucart.repo

import java.io.Serializable

/** An item picked on a nested customisation page, handed back to the page that opened it. */
class CustomiseItemSelectResultModel(val itemId: String? = null, val groupId: String? = null) : Serializable
