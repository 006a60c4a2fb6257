/*
 * Binds an ImageTextSnippetItemData to a type-33 snippet view: it hands the snippet data to the
 * view, then gives the view's container a white rounded background. The top and bottom corner
 * radii come from the item, so the same view can render with different rounding on each bind.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.ImageTextSnippetItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.ItemBinder
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33

/**
 * Binds the data to the view
 * @property snippet The snippet view
 */
class ImageTextSnippetBinder(val snippet: ZImageTextSnippetType33) :
    ItemBinder {
    override fun setItem(item: Any?) {
        // Any other item type, including null, makes this cast throw.
        val itemData = item as ImageTextSnippetItemData
        val data = itemData.snippetData
        snippet.setData(data)

        val mainContainer = snippet.findViewById<View>(R.id.snippet_container)
        // The safe cast yields null if the container is not a LinearLayout.
        val layout = mainContainer as? LinearLayout
        // A null radius counts as 0f, a square corner.
        val topRadius = itemData.topRadius ?: 0f
        val bottomRadius = itemData.bottomRadius ?: 0f
        // The first four values use topRadius and the last four use bottomRadius. In the usual
        // Android corner-radii order of x/y pairs, this rounds the two top corners and the two
        // bottom corners separately.
        val radii = floatArrayOf(
            topRadius, topRadius,
            topRadius, topRadius,
            bottomRadius, bottomRadius,
            bottomRadius, bottomRadius
        )

        AtomicViewUtils.setRoundedBackground(
            ResourceUtils.getColor(R.color.sushi_white),
            layout,
            radii
        )
    }
}
