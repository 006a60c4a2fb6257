package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData

/** The chat's rating row: one image per choice; a tap selects it (while clicks are enabled) and goes to [ratingListener]. */
class FeedbackRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun interface RatingListener {
        fun onRatingSelected(item: FeedbackRatingViewData)
    }

    var clickEnabled = true
    var ratingItems: List<FeedbackRatingViewData>? = null
    var ratingListener: RatingListener? = null

    /** Shows one image per choice of [items]; a tap on it rates with it. */
    fun showRatingItems(items: List<FeedbackRatingViewData>) {
        ratingItems = items
        removeAllViews()
        items.forEach { addView(ImageView(context).apply { setOnClickListener(RefundClickDispatcher(7, this@FeedbackRateView, it)); com.zomato.ui.atomiclib.utils.AtomicViewUtils.setImageData(this, if (it.selected) it.selectedData else it.unSelectedData, context.getDrawable(com.application.zomato.R.drawable.placeholder_select)) }) }
    }
}
