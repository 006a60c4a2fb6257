package com.zomato.android.zcommons.filters.pills.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontal row of filter pills; [shouldShowGradient] fades its edges. */
class HorizontalPillRvData(
    val horizontalListItems: List<UniversalRvData>? = null,
    var shouldShowGradient: Boolean = false,
    /** The row's kind, e.g. "MIXED_PILLS" for the filter pills that show counts. */
    val listType: String? = null,
) : UniversalRvData
