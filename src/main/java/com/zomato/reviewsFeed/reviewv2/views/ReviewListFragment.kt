package com.zomato.reviewsFeed.reviewv2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A restaurant's review list. */
class ReviewListFragment : Fragment() {

    class ReviewListViewModel : ViewModel() {
        /** Set when the restaurant has no reviews yet. */
        var isEmptyReviews = false
        val reviewsLD = MutableLiveData<List<UniversalRvData>>()
    }

    val adapter = UniversalAdapter()

    /** Each fetch's answer, and whether the restaurant has no reviews yet. */
    val reviewsResourceLD = MutableLiveData<Pair<Resource<*>, Boolean>>()

    fun getReviewViewModel(): ReviewListViewModel = ViewModelProvider(this)[ReviewListViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ReviewListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reviewsResourceLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 26))
    }

    /** Loaded reviews fill the list; an empty restaurant clears it. */
    fun handleReviewsResource(resource: Resource<*>) {
        if (resource.status != Resource.Status.SUCCESS) return
        @Suppress("UNCHECKED_CAST")
        val rows = if (getReviewViewModel().isEmptyReviews) emptyList() else (resource.data as? List<UniversalRvData>).orEmpty()
        getReviewViewModel().reviewsLD.value = rows
        adapter.setData(rows)
    }
}
