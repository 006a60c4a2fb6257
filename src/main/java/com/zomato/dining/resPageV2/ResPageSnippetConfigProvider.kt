package com.zomato.dining.resPageV2

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.snippets.SnippetConfig

/** Gives each page row's snippet config, for rows that carry one. */
class ResPageSnippetConfigProvider(private val fragment: ResPageV2Fragment, private val recyclerView: RecyclerView) :
    com.zomato.ui.lib.organisms.snippets.helper.SnippetConfigDecoration.ConfigProvider {
    override fun getSnippetConfig(position: Int): SnippetConfig? =
        (fragment.getAdapter().getItem(position) as? com.zomato.ui.lib.snippets.SnippetConfigHolder)?.snippetConfig
}
