package com.zomato.ui.lib.data

import java.io.Serializable

/** How a snippet is decorated. */
data class DecorationData(val type: String? = null) : Serializable
