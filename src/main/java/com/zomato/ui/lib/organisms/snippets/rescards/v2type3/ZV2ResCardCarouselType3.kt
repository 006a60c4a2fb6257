package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.camera.core.i1
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.interactions.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper

/** A type-3 restaurant card in a carousel; a touch shows it pressed on the next frame. Its taps go to [interaction]. */
class ZV2ResCardCarouselType3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: ResCardInteraction? = null) : LinearLayout(context, attrs) {
    /** The card's first and second action items, side by side. */
    val actionItem1 = ZButton(context).also { addView(it) }
    val actionItem2 = ZButton(context).also { addView(it) }

    init {
        setOnTouchListener { _, event -> if (event.actionMasked == android.view.MotionEvent.ACTION_DOWN) showPressed(); false }
    }

    fun showPressed() {
        post(i1(this, 13))
    }

    /** Binds [data]: a tap on the card opens its restaurant, a tap on an action item carries out the item's action. */
    fun setData(data: ZV2ResCardData3) {
        val holder = ZResCardBaseHelper.ResCardHolder(interaction, data)
        ZResCardBaseHelper.setCardClick(this, holder, data.clickAction)
        actionItem1.setButtonData(data.actionItem1)
        actionItem2.setButtonData(data.actionItem2)
        data.actionItem1?.let { ZResCardBaseHelper.setActionItem1Click(actionItem1, holder, it) }
        data.actionItem2?.let { ZResCardBaseHelper.setActionItem2Click(actionItem2, holder, it) }
    }
}
