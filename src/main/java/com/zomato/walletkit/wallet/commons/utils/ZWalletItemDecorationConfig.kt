/*
 * Gives SnippetItemDecoration the bottom gap for each wallet cart row.
 */
package com.zomato.walletkit.wallet.commons.utils

import android.content.Context
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/** A base-spacing gap between wallet cart rows; none below the last row. */
class ZWalletItemDecorationConfig(val context: Context?, val adapter: UniversalAdapter) : SnippetItemDecoration.ItemSpacingProvider {
    override fun getBottomSpacing(position: Int): Int? {
        // With 5 items, positions 0 to 3 get the gap and 4 gets null; an empty adapter gives null
        // everywhere, as does a null context below.
        if (position >= adapter.itemCount - 1) return null
        return context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    }
}
