/*
 * Hands SnippetConfigDecoration each position's SnippetConfig by reading it off the adapter's
 * item, giving null for items that are not SnippetConfigHolder.
 */
package com.zomato.walletkit.wallet.commons.utils

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetConfigDecoration
import com.zomato.ui.lib.snippets.SnippetConfig
import com.zomato.ui.lib.snippets.SnippetConfigHolder

/** The wallet cart rows' snippet configs (separators), read from the adapter's items. */
class ZWalletDecorationConfig(val adapter: UniversalAdapter, val context: Context?) : SnippetConfigDecoration.ConfigProvider {
    override fun getSnippetConfig(position: Int): SnippetConfig? = (adapter.getItem(position) as? SnippetConfigHolder)?.snippetConfig
}
