package com.library.zomato.ordering.fab

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils

/** Sizes of the floating menu panel: 70% of the screen width, rows inset by the item spacing. */
object FabLayoutHelper {
    val itemSpacing: Int
        get() = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    fun getFabWidth(): Int = ViewUtils.getScreenWidth() * 70 / 100

    fun getItemWidth(): Int = getFabWidth() - 2 * itemSpacing
}
