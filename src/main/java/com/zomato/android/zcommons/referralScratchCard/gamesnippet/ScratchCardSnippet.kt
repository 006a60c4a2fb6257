package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.view.View
import androidx.camera.camera2.internal.SwitchRunnable
import androidx.camera.camera2.internal.compat.d0
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.Ref

/** The referral game's row of scratch cards, scrolled so that a chosen card comes to the centre. */
class ScratchCardSnippet(context: Context) : FrameLayout(context) {

    var scrollView: HorizontalScrollView? = HorizontalScrollView(context).also { addView(it) }
    var startOffset: Int? = null
    var itemWidth: Int? = null

    /** Hears a tap on a locked card. */
    interface Interaction {
        fun onLockClicked(clickAction: ActionItemData?, lockView: View?)
    }

    var interaction: Interaction? = null

    /** The layer over a locked card that catches its first touch. */
    var overlayView: View? = null

    /** Lays [overlay] over the locked card in [skeletonContainer]: its first touch reports the lock's tap once. */
    fun bindLockOverlay(overlay: View, assetPosition: AssetPosition, skeletonContainer: View) {
        overlayView = overlay
        val container = Ref.ObjectRef<View>().apply { element = skeletonContainer }
        overlay.setOnTouchListener { v, _ ->
            v.post(SwitchRunnable(this, 8, assetPosition, container))
            true
        }
    }

    /** Scrolls, once laid out, so that the card starting at [cardStart] is centred, shifted by [offset]. */
    fun centreCard(cardStart: Int, offset: Int) {
        val start = Ref.ObjectRef<Number>().apply { element = cardStart }
        scrollView?.post(d0(offset, 1, this, start))
    }
}
