package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A restaurant card with a trailing block. */
class ZV2RestaurantCardType4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onTrailingBlockClicked(clickAction: ActionItemData)
        fun onResCardType4SnippetClicked(data: ZV2RestaurantCardType4Data?)
    }

    var data: ZV2RestaurantCardType4Data? = null

    /** The card's trailing block; a tap runs its action. */
    fun setTrailingBlock(view: android.view.View, data: com.zomato.ui.lib.data.ZTrailingBlockData?) {
        view.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(20, data, this))
    }

    init {
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher(this, 14))
    }

    /** True once a press lasted the long-press timeout; the press then is no tap. */
    var isLongPressed = false

    private val longPressTimeout = androidx.camera.camera2.internal.DispatchRunnable3(this, 18)

    /** A press starts the long-press timer; lifting or cancelling the press stops it. */
    override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> {
                isLongPressed = false
                postDelayed(longPressTimeout, android.view.ViewConfiguration.getLongPressTimeout().toLong())
            }
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(longPressTimeout)
                if (isLongPressed) return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /** The press lasted long enough: it counts as a long press. */
        fun onLongPressTimeout(card: ZV2RestaurantCardType4) {
            card.isLongPressed = true
        }
    }
}

/** A restaurant card's data: where a tap on it leads, and its trailing block. */
class ZV2RestaurantCardType4Data(val clickAction: ActionItemData? = null, val trailingBlock: com.zomato.ui.lib.data.ZTrailingBlockData? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
