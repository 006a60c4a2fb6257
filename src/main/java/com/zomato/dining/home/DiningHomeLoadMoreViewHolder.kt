package com.zomato.dining.home

import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder

/** The dining lists' loader row: a progress spinner on the page colour while the next page loads. */
class DiningHomeLoadMoreViewHolder(context: Context, val provider: UniversalAdapter.LoadMoreProvider?) :
    BaseLoadMoreViewHolder<Any?>(FrameLayout(context)) {

    private val progress = ProgressBar(context).also { (itemView as FrameLayout).addView(it) }

    /** What the loader row shows. */
    sealed class PayloadLoadingView {
        class PROGRESS(val bgColor: Int) : PayloadLoadingView()
    }

    override fun bind(payload: Any?) {
        if (payload is PayloadLoadingView.PROGRESS) itemView.setBackgroundColor(payload.bgColor)
        progress.visibility = if (payload is PayloadLoadingView.PROGRESS) android.view.View.VISIBLE else android.view.View.GONE
    }
}
