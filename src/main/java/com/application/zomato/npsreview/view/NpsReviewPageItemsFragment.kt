package com.application.zomato.npsreview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The NPS review page: its question items in a scrolling list. */
class NpsReviewPageItemsFragment : Fragment() {

    var scrollView: ScrollView? = null
    var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Items appear without animation until the user first touches the list.
            itemAnimator = null
        }
        list.setOnTouchListener(SwitchingTouchListener(list, 1))
        recyclerView = list
        return ScrollView(context).apply {
            addView(list)
            // Touching the page puts the keyboard away.
            setOnTouchListener(SwitchingTouchListener(this@NpsReviewPageItemsFragment, 0))
            scrollView = this
        }
    }
}
