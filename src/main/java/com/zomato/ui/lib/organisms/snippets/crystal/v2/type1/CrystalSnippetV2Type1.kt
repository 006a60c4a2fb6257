/*
 * Binds a crystal type-1 data row, through the SnippetDataBinder contract, into a linear layout
 * holding a rounded image and a title. The layout keeps LinearLayout's default horizontal
 * orientation. The image's click listener is rebuilt on each bind with this view and the new data.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

/** An order page snippet: a left image (a tap reports it to [interaction]) and a title. */
class CrystalSnippetV2Type1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs), SnippetDataBinder<CrystalSnippetDataType1> {

    interface Interaction {
        fun onLeftImageClicked(data: CrystalSnippetDataType1?)
    }

    /**
     * Child order sets the layout: the image is added first, then the title.
     */
    val leftImage = ZRoundedImageView(context).also { addView(it) }
    val title = ZTextView(context).also { addView(it) }

    override fun setData(data: CrystalSnippetDataType1?) {
        // A null bind returns early and leaves the image, title and click listener from any
        // previous data in place.
        data ?: return
        AtomicViewUtils.setImageData(leftImage, data.leftImage)
        AtomicViewUtils.setTextData(title, data.title)
        // Set after the content, so the listener carries the same data just shown; because it is
        // replaced on each bind, a recycled view reports its current row, not an earlier one.
        leftImage.setOnClickListener(SnippetClickHandler(10, this, data))
    }
}
