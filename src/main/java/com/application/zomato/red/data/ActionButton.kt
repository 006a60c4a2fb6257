package com.application.zomato.red.data

import java.io.Serializable

/** A membership screen's action button. */
data class ActionButton(val title: String? = null) : Serializable
