package com.zomato.reviewsFeed.reviewv2.views

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.zomato.android.zcommons.filters.pills.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.activities.DispatchClickListener
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.library.locations.address.v2.views.MultiTargetObserver

/** A restaurant's reviews; its sort button fetches them again. */
class ReviewDisplayFragment : Fragment() {

    /** The id of the review shown, for the host. */
    val reviewIdLD = MutableLiveData<String?>()

    class ReviewsViewModel : ViewModel() {
        /** Each fetch: whether it loads more (true) or starts over (false). */
        val fetches = MutableLiveData<Boolean>()

        fun fetchReviews(loadMore: Boolean) {
            fetches.value = loadMore
        }

        /** Whether the no-reviews page shows. */
        val noContentVisible = MutableLiveData<Boolean?>()
    }

    var viewModel: ReviewsViewModel? = null
    var headerView: View? = null
    var footerView: View? = null
    var noContentView: NoContentView? = null
    var horizontalPillView: HorizontalPillView? = null
    var pillsDivider: View? = null
    /** The filter pills, and whether they show. */
    val pills = MutableLiveData<Pair<HorizontalPillRvData?, Boolean>>()

    /** Whether the header (first) and the footer (second) show. */
    val headerFooterLD = MutableLiveData<Pair<Boolean, Boolean>>()

    /** The loaded reviews and the button under them, handed to a hosting [com.zomato.reviewsFeed.obp.FeedHost] page. */
    val reviewsLoadedLD = MutableLiveData<Pair<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?, com.zomato.ui.atomiclib.data.button.ButtonData?>>()

    /** Shows a load's answer: the no-reviews page when it has none, the header over reviews, the footer under a button, and its filter pills. */
    fun showLoaded(answer: ReviewListFragment.ReviewsResponse) {
        viewModel?.noContentVisible?.value = answer.reviews.isNullOrEmpty()
        headerFooterLD.value = Pair(!answer.reviews.isNullOrEmpty(), answer.button != null)
        val filters = answer.filters.orEmpty().map { com.zomato.android.zcommons.filters.pills.vr.PillRenderer.PillData(it) }
        pills.value = Pair(HorizontalPillRvData(filters, filters.isNotEmpty()), filters.isNotEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sortButton = Button(requireContext()).also { it.setText(com.application.zomato.R.string.sort) }
        sortButton.setOnClickListener(DispatchClickListener(this, 28))
        noContentView = NoContentView(requireContext())
        viewModel = androidx.lifecycle.ViewModelProvider(this)[ReviewsViewModel::class.java]
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            headerView = android.widget.Space(context).also { addView(it) }
            addView(sortButton)
            horizontalPillView = HorizontalPillView(context).apply { visibility = View.GONE }.also { addView(it) }
            pillsDivider = View(context).apply { visibility = View.GONE }.also { addView(it, ViewGroup.LayoutParams.MATCH_PARENT, 1) }
            addView(noContentView)
            // The list of reviews, then the footer.
            addView(android.widget.FrameLayout(context).apply { id = com.application.zomato.R.id.review_list_container })
            footerView = View(context).also { addView(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.noContentVisible?.observe(viewLifecycleOwner, MultiTargetObserver(this, 4))
        reviewIdLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 29))
        pills.observe(viewLifecycleOwner, WriteReviewObserver(this, 2))
        headerFooterLD.observe(viewLifecycleOwner, com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver(this, 5))
        reviewsLoadedLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 26))
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(com.application.zomato.R.id.review_list_container, ReviewListFragment()).commitNow()
        }
    }
}
