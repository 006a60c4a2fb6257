/*
 * Builds a feed page from top to bottom: two write buttons, a single-column list of feed snippets,
 * and a container holding a ReviewDisplayFragment. The list's adapter has one renderer per snippet
 * data class, and taps on the snippets come back to this fragment through the holder interfaces it
 * implements. When onReviewsLoaded from FeedHost is called, the reviews replace the list, and the
 * posts for the intent's res_id are fetched and placed before them. A post action either opens an
 * actions sheet through actionSheetLD or is resolved by the app, and a successful API action is
 * posted on the event bus as FEED_ACTION_EVENT, which BaseFeedViewModel registers for.
 */
package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.utils.ActionItemResolver
import com.application.zomato.app.answerOnMain
import com.application.zomato.app.FragmentHostActivity
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetVH
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType13ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType4VH
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.PersonSnippetViewHolder
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.obp.FeedHost
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.data.action.NextPageActionSheetData

/**
 * The base of the feed's post pages: the feed's posts, over the restaurant's reviews ([ReviewDisplayFragment]), whose
 * loaded rows join the feed; its errors show as a toast.
 */
open class BaseFeedPostFragment : Fragment(), FeedHost, FeedType11ViewHolder.Interaction, FeedSnippetType4VH.Interaction,
    PersonSnippetViewHolder.Interaction, FeedPersonSnippetVH.Interaction {
    /** A post's actions sheet to open. */
    val actionSheetLD = MutableLiveData<NextPageActionSheetData>()

    /** An autoplay video snippet to put into the feed. */
    val autoplaySnippetLD = MutableLiveData<UniversalRvData>()

    /** The feed's state: comment deletions and post actions heard on the app's bus, and its errors. */
    val viewModel: BaseFeedViewModel by lazy { ViewModelProvider(this)[BaseFeedViewModel::class.java] }

    /**
     * Each renderer is keyed by a data class, builds its holder on a fresh layout, and binds by
     * casting the holder back to the type it built. Adding a snippet type means adding an entry
     * here.
     */
    private val adapter = UniversalAdapter(listOf(
        renderer(FeedSnippetType11Data::class.java, { FeedType11ViewHolder(FrameLayout(it.context), this) }) { item, holder ->
            (holder as FeedType11ViewHolder).bind(item.buttonData?.clickAction)
        },
        renderer(FeedSnippetType12Data::class.java, { FeedSnippetType12ViewHolder(android.widget.TextView(it.context), null) }) { item, holder ->
            (holder as FeedSnippetType12ViewHolder).data = item
            (holder.itemView as android.widget.TextView).text = item.text
        },
        renderer(FeedSnippetType13ViewHolder.FeedSnippetType13Data::class.java, { FeedSnippetType13ViewHolder(FrameLayout(it.context), null) }) { item, holder ->
            (holder as FeedSnippetType13ViewHolder).data = item
            // This listener is set again on every bind and receives the holder whose data was just
            // set above.
            holder.itemView.setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(holder, 25))
        },
        renderer(FeedSnippetType4VH.Data::class.java, { FeedSnippetType4VH(FrameLayout(it.context)).apply { interaction = this@BaseFeedPostFragment } }) { item, holder ->
            (holder as FeedSnippetType4VH).currentData = item
        },
        renderer(FeedPersonSnippetVH.Data::class.java, { FeedPersonSnippetVH(LinearLayout(it.context)).apply { interaction = this@BaseFeedPostFragment } }) { item, holder ->
            (holder as FeedPersonSnippetVH).viewModel = FeedPersonSnippetVH.ViewModel(item)
        },
        renderer(PersonSnippetViewHolder.PersonSnippetData::class.java, { PersonSnippetViewHolder(LinearLayout(it.context), this) }) { item, holder ->
            (holder as PersonSnippetViewHolder).bind(item, item.detailsAction)
        },
    ))
    /**
     * Set in onCreateView. It stays null until then, so recyclerView() fails if called earlier.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Wraps a create lambda and a bind lambda into a BaseViewRenderer for the given data class, so
     * each adapter entry fits in a few lines.
     */
    private fun <T : UniversalRvData> renderer(type: Class<T>, create: (ViewGroup) -> RecyclerView.ViewHolder, bind: (T, RecyclerView.ViewHolder) -> Unit) =
        object : BaseViewRenderer<T>(type) {
            override fun createViewHolder(parent: ViewGroup) = create(parent)
            override fun bindView(item: T, holder: RecyclerView.ViewHolder) = bind(item, holder)
        }

    /**
     * Returns the same adapter instance the list uses.
     */
    fun adapter(): UniversalAdapter = adapter

    /**
     * Set in onCreateView and null before it runs, as is writePostButton.
     */
    var writeReviewButton: View? = null
    var writePostButton: View? = null

    /**
     * The !! throws NullPointerException if this is called before onCreateView.
     */
    fun recyclerView(): RecyclerView = recyclerView!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // Writing a review starts with its restaurant; a post is written on its own page.
            writeReviewButton = android.widget.Button(inflater.context).also { it.setText(com.application.zomato.R.string.write_a_review); addView(it) }
            // ChooseRestaurantActivity is started with no extras.
            writeReviewButton?.setOnClickListener { startActivity(android.content.Intent(context, ChooseRestaurantActivity::class.java)) }
            writePostButton = android.widget.Button(inflater.context).also { it.setText(com.application.zomato.R.string.write_a_post); addView(it) }
            writePostButton?.setOnClickListener { FragmentHostActivity.start(requireContext(), FeedPostFragment::class.java) }
            addView(RecyclerView(inflater.context).apply {
                // A span count of 1 lays the rows out like a plain vertical list.
                layoutManager = GridLayoutManager(inflater.context, 1)
                // The this@ qualifier is needed because inside apply, a bare adapter would mean
                // the RecyclerView's own property.
                adapter = this@BaseFeedPostFragment.adapter
                recyclerView = this
            })
            // onViewCreated adds ReviewDisplayFragment into this id, so the container must already
            // be in the view before commitNow runs.
            addView(FrameLayout(inflater.context).apply { id = com.application.zomato.R.id.review_display_container })
        }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the owner here, not the view, so this observer lasts from
        // onCreate to onDestroy, across view recreation.
        actionSheetLD.observe(this, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 20))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers are tied to the view's lifecycle and are attached again each time a view
        // is created.
        autoplaySnippetLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 24))
        viewModel.errorMessage.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 24))
        // Runs only on first creation. After recreation the child fragment manager restores
        // ReviewDisplayFragment, and adding it again would give two.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so it exists by the time this method
            // returns.
            childFragmentManager.beginTransaction().add(com.application.zomato.R.id.review_display_container, ReviewDisplayFragment()).commitNow()
        }
    }

    /** The feed's posts as the server sends them, with the autoplay video to put among them. */
    class FeedPosts(val results: List<UniversalRvData>? = null, @com.google.gson.annotations.SerializedName("autoplay_snippet") val autoplaySnippet: UniversalRvData? = null)

    /** The restaurant's feed posts on the app's network client. */
    interface FeedService {
        /**
         * The path is resolved against the network client's base URL. Retrofit leaves a null resId
         * out of the query.
         */
        @retrofit2.http.GET("feed/posts")
        fun getPosts(@retrofit2.http.Query("res_id") resId: String?): retrofit2.Call<FeedPosts>
    }

    /**
     * The restaurant's loaded reviews join the feed, and its posts load over them; the review page shows the button under
     * them and hides its shimmer.
     */
    override fun onReviewsLoaded(reviews: List<UniversalRvData>?, button: ButtonData?) {
        // The reviews replace whatever the list held, and a null list empties it.
        adapter.setData(reviews.orEmpty())
        (activity as? com.zomato.reviewsFeed.ReviewActivity)?.apply { showReviewsButton(button); onReviewLoaded() }
        // The request runs each time reviews load. Its posts go in at index 0, above the reviews:
        // three reviews and two posts give post, post, review, review, review.
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(FeedService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getPosts(activity?.intent?.getStringExtra("res_id")).answerOnMain { posts ->
                adapter.addItems(0, posts.results.orEmpty())
                // Set only when the server sent a snippet, so a response without one leaves the
                // earlier value in place.
                posts.autoplaySnippet?.let { autoplaySnippetLD.value = it }
            }
    }

    /** A post's action that opens its actions sheet (data [NextPageActionSheetData]) opens it here; any other the app carries out. */
    private fun resolvePostAction(action: ActionItemData) =
        (action.actionData as? NextPageActionSheetData)?.let { actionSheetLD.value = it } ?: ActionItemResolver.resolve(action, activity, feedActionListener)

    /** A post's action call (a like, a follow) that went through is posted on the app's bus for the feed to apply. */
    private val feedActionListener = object : com.zomato.ui.atomiclib.data.action.ApiCallActionListener {
        // Start and failure do nothing here, so only a successful call reaches the bus.
        override fun onStarted() = Unit
        // The payload comes from its default constructor and carries no details of which action
        // succeeded.
        override fun onSuccess(response: com.zomato.ui.atomiclib.data.action.ApiCallActionResponse?) =
            com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(BaseFeedViewModel.FEED_ACTION_EVENT, com.zomato.reviewsFeed.feed.models.FeedActionPayload()))
        override fun onFailure(response: com.zomato.ui.atomiclib.data.action.ApiCallActionResponse?, request: okhttp3.Request?) = Unit
    }

    /**
     * This and the type-4 handler both go through resolvePostAction, so an actions-sheet action
     * from either snippet opens the sheet.
     */
    override fun onFeedType11Clicked(action: ActionItemData, extra: Any?) = resolvePostAction(action)

    override fun onFeedSnippetType4ItemClicked(clickAction: ActionItemData, trackingDataList: List<Any?>?) = resolvePostAction(clickAction)

    /**
     * Person details go straight to ActionItemResolver, without the actions-sheet check or
     * feedActionListener.
     */
    override fun onFeedSnippetType3PersonDetailsClicked(action: ActionItemData, data: Any?) = ActionItemResolver.resolve(action, activity)

    /** A dropped suggested person leaves the feed. */
    override fun onFeedSnippetType1CrossClicked(id: String, trackingDataList: List<TrackingData>?) {
        // Only the first item with the given id is removed. A miss gives -1 and is skipped, so a
        // second tap after removal does nothing.
        adapter.items.indexOfFirst { (it as? FeedPersonSnippetVH.Data)?.id == id }.takeIf { it >= 0 }?.let { adapter.removeItem(it) }
    }
}
