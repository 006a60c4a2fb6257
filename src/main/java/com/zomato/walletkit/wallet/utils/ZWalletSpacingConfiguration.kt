package com.zomato.walletkit.wallet.utils

import android.graphics.Rect
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** Wallet cart rows: [spacing] on both sides of every row, and above the first. */
class ZWalletSpacingConfiguration(val spacing: Int, val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingConfigurationProvider {
    override fun getSpacing(position: Int, outRect: Rect) {
        if (adapter.getItem(position) == null) return
        outRect.left = spacing
        outRect.right = spacing
        if (position == 0) outRect.top = spacing
    }
}
