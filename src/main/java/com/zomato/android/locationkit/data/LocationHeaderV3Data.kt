package com.zomato.android.locationkit.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A section header of the location lists. */
class LocationHeaderV3Data : UniversalRvData, Serializable
