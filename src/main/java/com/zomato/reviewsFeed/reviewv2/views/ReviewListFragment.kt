package com.zomato.reviewsFeed.reviewv2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.ZomatoNetworkConfig
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12Data
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** A restaurant's review list (the host's "res_id"), loaded from the API; its sort button and pulling it down load it again. */
class ReviewListFragment : BaseApiFragment<ReviewListFragment.ReviewsResponse>() {

    /** The review list's call (on the app's client). */
    interface ReviewListService {
        @GET("reviews/list")
        suspend fun getReviews(@Query("res_id") resId: String?): retrofit2.Response<ReviewsResponse>
    }

    /** A restaurant's reviews, the button under them, and the filter pills over them. */
    class ReviewsResponse(@SerializedName("reviews") val reviews: List<FeedSnippetType12Data>? = null, @SerializedName("button") val button: ButtonData? = null,
        @SerializedName("filters") val filters: List<com.zomato.android.zcommons.filters.data.FilterObject.FilterButtonState>? = null)

    class ReviewListViewModel : ViewModel() {
        /** Set when the restaurant has no reviews yet. */
        var isEmptyReviews = false
        val reviewsLD = MutableLiveData<List<UniversalRvData>>()
    }

    val adapter = UniversalAdapter(UiKitRenderers.get(this))

    /** Each fetch's answer, and whether the restaurant has no reviews yet. */
    val reviewsResourceLD = MutableLiveData<Pair<Resource<*>, Boolean>>()

    /** How the current load stands. */
    val loadLD = MutableLiveData<Resource<ReviewsResponse>>()

    fun getReviewViewModel(): ReviewListViewModel = ViewModelProvider(this)[ReviewListViewModel::class.java]

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ReviewListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reviewsResourceLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 26))
        loadLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 27))
        // The sort button's fetch starts the list over (its last one runs again on a new view); otherwise a new view loads it.
        val fetches = (parentFragment as? ReviewDisplayFragment)?.viewModel?.fetches
        fetches?.observe(viewLifecycleOwner) { fetchData() }
        if (fetches?.value == null) fetchData()
    }

    override fun fetchData() {
        loadLD.value = Resource.loading()
        viewLifecycleOwner.lifecycleScope.launch {
            val answer = try {
                RetrofitHelper.createService(ReviewListService::class.java, ZomatoNetworkConfig.CLIENT_NAME)
                    .getReviews(requireActivity().intent.getStringExtra("res_id")).body()
            } catch (e: Exception) {
                null
            }
            val resource: Resource<ReviewsResponse> = if (answer == null) Resource.error() else Resource.success(answer)
            loadLD.value = resource
            val rows: List<UniversalRvData> = answer?.reviews.orEmpty()
            reviewsResourceLD.value = Pair(if (answer == null) resource else Resource.success(rows), rows.isEmpty())
            if (answer != null) (parentFragment as? ReviewDisplayFragment)?.reviewsLoadedLD?.value = Pair(rows, answer.button)
            if (answer != null) (parentFragment as? ReviewDisplayFragment)?.showLoaded(answer)
        }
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
