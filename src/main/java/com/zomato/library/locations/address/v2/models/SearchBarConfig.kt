package com.zomato.library.locations.address.v2.models

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How the location search bar looks: its placeholder text. */
data class SearchBarConfig(val placeholder: TextData? = null) : Serializable
