package com.zomato.android.zcommons.filters.pills.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontal row of filter pills; [shouldShowGradient] fades its edges. */
class HorizontalPillRvData(
    val horizontalListItems: List<UniversalRvData>? = null,
    var shouldShowGradient: Boolean = false,
) : UniversalRvData
