package com.zomato.dining.resPageV2

import android.graphics.Rect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** Spaces the page's rows: a base gap below each row but the last. */
class ResPageV2SpacingConfigurationProvider(private val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingConfigurationProvider {
    override fun getSpacing(position: Int, outRect: Rect) {
        if (position < adapter.itemCount - 1) outRect.bottom = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
