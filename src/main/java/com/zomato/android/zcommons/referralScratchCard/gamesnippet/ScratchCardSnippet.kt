package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.camera.camera2.internal.compat.d0
import kotlin.jvm.internal.Ref

/** The referral game's row of scratch cards, scrolled so that a chosen card comes to the centre. */
class ScratchCardSnippet(context: Context) : FrameLayout(context) {

    var scrollView: HorizontalScrollView? = HorizontalScrollView(context).also { addView(it) }
    var startOffset: Int? = null
    var itemWidth: Int? = null

    /** Scrolls, once laid out, so that the card starting at [cardStart] is centred, shifted by [offset]. */
    fun centreCard(cardStart: Int, offset: Int) {
        val start = Ref.ObjectRef<Number>().apply { element = cardStart }
        scrollView?.post(d0(offset, 1, this, start))
    }
}
