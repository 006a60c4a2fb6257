package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A restaurant card whose bottom strip reports its action to [interaction]. */
class ZV2ResCardType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?)
    }

    /** The card's data: its bottom strip. */
    var currentData: BottomContainerData? = null

    val bottomContainer = ZTextView(context).also { addView(it) }

    /** The card's background image, cut to the card once it is measured. */
    val roundedImageView = android.widget.ImageView(context).also { it.visibility = View.GONE; addView(it, 0) }

    /** Shows [drawable] as the card's background, scaled to the screen's width, on the next frame. */
    fun setBackgroundImage(drawable: android.graphics.drawable.Drawable) {
        post(androidx.camera.core.v1(9, drawable, this))
    }

    fun setData(data: BottomContainerData?) {
        currentData = data
        bottomContainer.visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        AtomicViewUtils.setTextData(bottomContainer, data.title)
        bottomContainer.setOnClickListener(SnippetClickHandler(14, this, data))
    }
}
