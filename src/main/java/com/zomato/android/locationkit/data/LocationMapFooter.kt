package com.zomato.android.locationkit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Footer shown under the map: its title names the place at the pin. */
data class LocationMapFooter(val title: TextData? = null) : Serializable
