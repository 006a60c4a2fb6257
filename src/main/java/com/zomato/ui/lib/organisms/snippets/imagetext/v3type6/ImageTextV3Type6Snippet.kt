package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.room.s
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** An image-text card with a shimmer that sweeps across its content once it is laid out. */
class ImageTextV3Type6Snippet(context: Context) : FrameLayout(context) {
    val contentLayout = FrameLayout(context)
    val shimmerView = View(context).apply { visibility = View.GONE }
    var gradientColors = intArrayOf(0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF)
    var shimmerAnimator: ObjectAnimator? = null

    init {
        addView(contentLayout)
        addView(shimmerView, LayoutParams(resources.getDimensionPixelSize(com.application.zomato.R.dimen.size_25), LayoutParams.MATCH_PARENT))
    }

    interface Listener {
        fun onV3ImageTextSnippetType6ButtonClicked(clickAction: ActionItemData?, data: ImageTextSnippetDataV3Type6?)
    }

    var listener: Listener? = null
    var data: ImageTextSnippetDataV3Type6? = null
        private set
    val buttonView = ZButton(context).also { contentLayout.addView(it) }

    /** Shows the card's button; a tap hands the button's action and the data to [listener]. */
    fun setData(data: ImageTextSnippetDataV3Type6?) {
        this.data = data
        val button = data?.buttonData
        buttonView.setButtonData(button)
        buttonView.setOnClickListener(button?.clickAction?.let { ClickActionListener(11, this, it) })
    }

    /** Starts the shimmer after the next layout. */
    fun showShimmer() {
        post(s(this, 13))
    }
}

/** The data of an image-text card (v3 type 6): its button. */
class ImageTextSnippetDataV3Type6(val buttonData: ButtonData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
