package com.zomato.android.zcommons.search.data

import com.zomato.android.zcommons.aerobar.AeroBarData

/** Whether the search screen shows the aerobar, and the bar it shows. */
class AutoSuggestionUpdate(val showAeroBar: Boolean, val aeroBarData: AeroBarData? = null)
