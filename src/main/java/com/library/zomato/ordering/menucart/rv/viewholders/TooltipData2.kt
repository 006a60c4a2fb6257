package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View

/** A tooltip shown under [anchorView] with [message], at most [maxWidthRatio] of the screen wide. */
class TooltipData2(val anchorView: View, val message: String, val maxWidthRatio: Float = 0.7f)
