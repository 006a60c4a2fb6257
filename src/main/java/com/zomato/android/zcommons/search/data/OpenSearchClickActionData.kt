package com.zomato.android.zcommons.search.data

import java.io.Serializable

/** Data of an "open search" action: the query the search screen starts with. */
class OpenSearchClickActionData(val query: String? = null) : Serializable
