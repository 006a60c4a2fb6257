package com.library.zomato.ordering.data

import java.io.Serializable

/** The master API's response. */
class MasterApiResponseData(val navigationActions: NavigationActions? = null) : Serializable
