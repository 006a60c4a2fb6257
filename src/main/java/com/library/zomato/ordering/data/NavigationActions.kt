package com.library.zomato.ordering.data

import java.io.Serializable

/** The navigation actions the master API sends. */
class NavigationActions : Serializable
