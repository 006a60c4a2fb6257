package com.zomato.android.locationkit.data

import java.io.Serializable

/** The header shown above the confirm-location map. */
class HeaderInfo : Serializable
