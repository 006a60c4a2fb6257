package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The write-review screen: its review rows laid out on a grid where each row picks its span. */
class WriteReviewFragment : Fragment() {

    var adapter: UniversalAdapter? = null
    /** Runs the page's posted steps on the main thread. */
    var handler: android.os.Handler? = android.os.Handler(android.os.Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = UniversalAdapter()
        return RecyclerView(inflater.context).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(context, SpanLayoutConfigGridLayoutManager.DEFAULT_SPAN_COUNT, ReviewItemProvider(this@WriteReviewFragment))
            adapter = this@WriteReviewFragment.adapter
        }
    }
}
