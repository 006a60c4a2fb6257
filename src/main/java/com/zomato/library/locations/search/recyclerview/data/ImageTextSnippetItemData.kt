package com.zomato.library.locations.search.recyclerview.data

import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33

/** The info snippet row (type 11): the snippet's data and the corner radii of its card (null: square). */
class ImageTextSnippetItemData(
    val snippetData: ImageTextSnippetDataType33?,
    val topRadius: Float? = null,
    val bottomRadius: Float? = null,
) : RecyclerViewItem {
    override fun getType(): Int = 11
}
