package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.ValueAnimator
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.video.t
import com.application.zomato.gold.newgold.cart.views.ClickRouter
import com.zomato.ui.android.buttons.viewHolder.ButtonClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData

/** A restaurant card whose last number counts up from 0 when the card comes on screen; its bottom and right buttons go to [listener]. */
class ZV2ResCardType13(context: Context) : LinearLayout(context) {

    interface Listener {
        fun onZV2ResType13BottomItemButtonClicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData?)
        fun onZV2ResType13RightButtonClicked(action: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    var listener: Listener? = null

    /** The card's number, counted up. */
    val numberView = TextView(context).also { addView(it) }

    /** The number as shown. */
    val text: CharSequence get() = numberView.text

    /** The first bottom item's button. */
    val bottomButton = ZButton(context).also { addView(it); it.setOnClickListener(ButtonClickListener(this, 19)) }

    /** The right image with its title. */
    val rightImageTitle = TextView(context).also { addView(it) }

    /** The card's bottom items, each with a button. */
    var cardData: ZV2ResCardType13Data? = null
        set(value) {
            field = value
            bottomButton.setButtonData(value?.bottomItems?.firstOrNull()?.button)
            rightImageTitle.text = value?.rightImageTitle?.title
            rightImageTitle.setOnClickListener(ClickRouter(16, this, value?.rightImageTitle))
        }

    /** The number the card counts up to. */
    var number: Int = 0

    /** The count-up of the card's last number, once prepared. */
    var lastNo: ValueAnimator? = null

    fun prepareAnimation() {
        lastNo = ValueAnimator.ofInt(0, number).apply {
            duration = 600L
            addUpdateListener { numberView.text = it.animatedValue.toString() }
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

/** A card's data: its bottom items, its rating container and its right image with a title. */
class ZV2ResCardType13Data(
    val bottomItems: List<BottomItem>? = null,
    val ratingContainerData: RatingContainerData? = null,
    val rightImageTitle: ImageTitleWithGradientData? = null,
) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    class RatingContainerData(val rightButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : java.io.Serializable
    class BottomItem(val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null) : java.io.Serializable
}
