package com.zomato.dining.resPageV2

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetColorDecoration

/** Paints each page row in its own background colour, when it has one. */
class ResPageColorConfigProvider(private val fragment: ResPageV2Fragment, private val recyclerView: RecyclerView) :
    SnippetColorDecoration.ColorProvider {
    override fun getBgColor(position: Int): Int? =
        (fragment.getAdapter().getItem(position) as? BgColorProvider)?.bgColor?.let { recyclerView.context.getColorFromData(it) }
}
