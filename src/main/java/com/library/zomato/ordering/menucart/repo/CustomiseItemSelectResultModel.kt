package com.library.zomato.ordering.menucart.repo

import java.io.Serializable

/** The item picked in a customisation's item selection, sent back over the app's bus. */
class CustomiseItemSelectResultModel(val groupId: String? = null, val itemId: String? = null) : Serializable
