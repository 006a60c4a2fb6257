package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.ValueAnimator
import android.content.Context
import android.widget.TextView
import androidx.camera.video.t

/** A restaurant card whose last number counts up from 0 when the card comes on screen. */
class ZV2ResCardType13(context: Context) : TextView(context) {

    interface Listener {
        fun onZV2ResType13BottomItemButtonClicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData?)
        fun onZV2ResType13RightButtonClicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    var listener: Listener? = null

    /** The card's bottom items, each with a button. */
    var cardData: ZV2ResCardType13Data? = null

    /** The number the card counts up to. */
    var number: Int = 0

    /** The count-up of the card's last number, once prepared. */
    var lastNo: ValueAnimator? = null

    fun prepareAnimation() {
        lastNo = ValueAnimator.ofInt(0, number).apply {
            duration = 600L
            addUpdateListener { text = it.animatedValue.toString() }
        }
    }

    init {
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher(this, 13))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(t(this, 18))
    }
}

/** A card's data: its bottom items. */
class ZV2ResCardType13Data(val bottomItems: List<BottomItem>? = null, val ratingContainerData: RatingContainerData? = null) : java.io.Serializable {
    class RatingContainerData(val rightButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : java.io.Serializable
    class BottomItem(val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : java.io.Serializable
}
