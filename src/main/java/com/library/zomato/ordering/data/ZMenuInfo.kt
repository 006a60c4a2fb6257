package com.library.zomato.ordering.data

import java.io.Serializable

/** A restaurant's menu as loaded: the items that block ordering (shown before the menu). */
class ZMenuInfo(val blockerItems: List<Any>? = null) : Serializable
