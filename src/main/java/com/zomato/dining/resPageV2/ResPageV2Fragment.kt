/*
 * Shows a restaurant page as a grid list fed by a view model, with a collapsing header, a back
 * icon, a bottom container and item decorations for spacing, snippet config and colour. When the
 * view is inflated it reads the init model from the arguments, starts the first fetch and observes
 * the view model's live data, each feed replacing, appending or restyling part of the screen.
 * Click actions come from snippets and from event-bus listeners, which are registered in onAttach
 * and removed in onDetach, and they pass through the companion's handleAction. That function
 * handles four action types itself and hands any other to a shared helper. Paging runs through the
 * adapter's load-more provider, which asks the view model for the next page.
 */
package com.zomato.dining.resPageV2

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.CommonActionEventKey
import com.zomato.commons.events.ActionEvent
import com.zomato.commons.events.EventActionObserver
import com.zomato.commons.events.EventBus
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.clickAction.DiningCommonsActionsUtils
import com.zomato.dining.commons.actions.data.DiningActionsEventKey
import com.zomato.dining.commons.getDiningSnippetRenderers
import com.zomato.dining.commons.ui.DiningSnippetCurator
import com.zomato.dining.databinding.ResPageV2Binding
import com.zomato.dining.home.DiningHomeLoadMoreViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetColorDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetConfigDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference

class ResPageV2Fragment : LazyStubFragment() {
    val items = arrayListOf<UniversalRvData>()

    private val colorWhite = Color.WHITE
    private val colorBlack = Color.BLACK

    /**
     * Assigned only in onViewInflated; reading it earlier throws, which is why scroll_to_snippet
     * checks isInitialized first.
     */
    private lateinit var binding: ResPageV2Binding

    /**
     * Found in onAttach from the parent fragment, or else the host context; it stays null when
     * neither implements ResPageListener, and then the back icon does nothing.
     */
    private var listener: ResPageListener? = null

    /**
     * Read from the arguments in onViewInflated; the repo takes whatever value this holds when the
     * repo is first built.
     */
    var initModel: ResPageV2InitModel? = null

    /**
     * Built on first use, which is normally when viewModel is first read. It receives initModel's
     * value at that moment, so initModel must be set before the view model is touched.
     */
    private val repo: ResPageV2Repo by lazy {
        ResPageV2Repo(
            initModel,
            fetcher
        )
    }

    /**
     * Java callers see this function as getPageViewModel.
     */
    @JvmName("getPageViewModel")
    fun getViewModel(): ResPageV2ViewModelImpl = viewModel

    /**
     * Scoped to this fragment through ViewModelProvider, so the factory, and with it the repo, is
     * used only when no instance is already stored for this fragment.
     */
    private val viewModel: ResPageV2ViewModelImpl by lazy {
        ViewModelProvider(
            this,
            ResPageV2ViewModelImpl.ViewModelFactory(repo)
        )[ResPageV2ViewModelImpl::class.java]
    }

    private var headerView: ConstraintLayout? = null
    private var headerTagView: View? = null
    private var headerBlockView: View? = null
    private var headerRightIcon: View? = null
    private var snackbarSnippet: SnackbarSnippetType3? = null
    private val miniSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    private val macroSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    private var shouldShowLoader = true
    private val fetcher by lazy { ResPageV2Fetcher() }
    private var smoothScroller: TopSmoothScroller? = null
    private var loadJob: Job? = null
    private var coroutineHandle: Job? = null
    private var isFetching = false
    private var tabSnippet: ZTabSnippetType7? = null
    private val playbackInfo = PlaybackInfo()
    private var verticalOffset = 0

    /**
     * Built on first use and calls requireActivity, so the first access must happen while the
     * fragment is attached. The adapter starts in the FINISHED load-more state, so no loading row
     * shows until loadMoreForTab moves it to STARTED.
     */
    private val universalAdapter by lazy {
        val activity = requireActivity()
        val renderers = getDiningSnippetRenderers(ResPageSnippetInteraction(this, activity))
        ResPageAdapter(renderers).apply {
            loadMoreRequestState = UniversalAdapter.LoadMoreRequestState.FINISHED
            setLoadMoreProvider(LoadMoreProvider())
            setLoadMoreListener(
                ResPageListenerImpl(
                    this@ResPageV2Fragment
                )
            )
        }

    }

    fun getAdapter() = universalAdapter

    /**
     * Linear scan that returns the position of the first RvIdentifiable item whose id equals
     * categoryId, or -1 when there is none.
     */
    private fun indexOfItem(categoryId: String?): Int {
        @Suppress("LoopToCallChain")
        for ((index, item) in universalAdapter.items.withIndex()) {
            if (item is RvIdentifiable && item.id == categoryId) {
                return index
            }
        }
        return -1
    }

    private var currentIndex = -1

    /**
     * Set from each full list in handleSnippetListData and read by the open_story_collection
     * action; it is null when the list holds no such snippet.
     */
    private var storySnippet: V2ImageTextSnippetDataType17? = null

    companion object {
        /**
         * Routes one click action for the given fragment. The fragment is passed in explicitly
         * because this lives in the companion, so it can be called from the adapter's interaction
         * object and from the bus listeners alike.
         */
        fun handleAction(
            fragment: ResPageV2Fragment,
            clickAction: ActionItemData?,
            context: FragmentActivity?
        ) {
            // Null actions and actions without a type are dropped silently.
            if (clickAction == null || clickAction.actionType == null) return
            when (clickAction.actionType) {
                "open_story_collection" -> {
                    // Passes the story snippet remembered from the last full list, which may be
                    // null.
                    fragment.viewModel.fetchStoryDetailsV2Type17(fragment.storySnippet)
                }

                "update_snippet" -> {
                    val data = clickAction.actionData as? UpdateSnippetActionData
                    val id = data?.id
                    // Uses the first item with a matching id. The raw data is run through the
                    // snippet curator, and only its first curated item replaces that position;
                    // nothing changes when the id is not found or curation yields nothing.
                    val index = fragment.indexOfItem(id)
                    if (index != -1 && data != null) {
                        data.data?.let {
                            val response = DiningSnippetCurator.curateSnippets(listOf(it))
                            val rvData = ListUtils.getItemAt(0, response)
                            rvData?.let { universalRvData ->
                                fragment.universalAdapter.updateItem(index, universalRvData)
                            }
                        }
                    }
                }

                "scroll_to_snippet" -> {
                    val data = clickAction.actionData as? ScrollToItemActionData
                    val id = data?.id
                    // Before onViewInflated there is no view to scroll, so the action is ignored.
                    if (!fragment::binding.isInitialized) return
                    // Collapses the app bar before the smooth scroll starts.
                    fragment.binding.appbar.setExpanded(false)
                    // The last snippet with a matching id wins
                    val index =
                        fragment.universalAdapter.items.indexOfLast {
                            when (it) {
                                is RvIdentifiable -> {
                                    id == it.id
                                }

                                else -> {
                                    false
                                }
                            }
                        }
                    // For example, if items 3 and 8 both carry the id, the scroller targets
                    // position 8; with no match nothing scrolls.
                    if (index != -1) {
                        // The scroller is created in onViewInflated and reused; only its target
                        // changes per action.
                        fragment.smoothScroller?.targetPosition = index
                        fragment.binding.rvResPage.layoutManager?.startSmoothScroll(
                            fragment.smoothScroller
                        )
                    }
                }

                "api_call_on_tap" -> {
                    val actionDataObject = clickAction.actionData as? ApiCallActionData
                    if (actionDataObject != null) {
                        // Runs only while the fragment is added and its activity is neither
                        // finishing nor destroyed. The activity is handed over in a WeakReference,
                        // and ApiCallCallback receives the fragment and the same action data.
                        fragment.takeIf { it.isAdded }?.activity?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                val ctx = fragment.requireContext()
                                ClickActionApiOnTapExecutionHelper.executeApiCallOnTap(
                                    trackingVertical = "DiningSdk",
                                    actionDataObject = actionDataObject,
                                    pageItems = null,
                                    triggerVmValidationIfPresent = false,
                                    weakActivity = WeakReference(fragment.activity),
                                    context = ctx,
                                    callback = ApiCallCallback(fragment, actionDataObject),
                                    preventDoubleClick = true

                                )
                            }
                        }
                    }
                }

                else -> {
                    // Every type not handled above goes to the shared dining handler with the
                    // context given by the caller, which may be null.
                    DiningCommonsActionsUtils.handleClickAction(
                        clickAction,
                        context
                    )
                }
            }
        }
    }

    override fun getLayoutResourceId() = R.layout.fragment_respage_v2

    override fun getLayoutBinding(inflatedView: View) = ResPageV2Binding.bind(inflatedView)

    override fun onViewInflated(view: View, savedState: Bundle?) {
        // If no binding is available, the method returns early and no view setup, fetch or
        // observation happens.
        binding = getViewBinding() as ResPageV2Binding? ?: return
        // Must come before the next line: fetchInitialData first touches viewModel, which builds
        // the repo with the current initModel.
        initModel = arguments?.getSerializable("init_model") as? ResPageV2InitModel
        viewModel.fetchInitialData(isRefresh = true)
        headerView = binding.header.root
        // The tag and block buttons are added to the header's root in code; setHeaderData later
        // fills their text and clicks.
        headerTagView = ZButton(view.context).also { binding.header.root.addView(it) }
        headerBlockView = ZButton(view.context).also { binding.header.root.addView(it) }
        headerRightIcon = com.zomato.ui.atomiclib.atom.ZIconFontTextView(view.context).also { it.setBackgroundResource(R.drawable.placeholder_action)
            (binding.headerIcons.root as android.widget.FrameLayout).addView(it, android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END))
        }
        binding.headerIcons.toolbarIcon.setOnClickListener {
            listener?.onBackClicked()
        }

        binding.rvResPage.apply {

            addOnScrollListener(ContainerScrollListener(this@ResPageV2Fragment))
            // Kept in a field so that scroll_to_snippet can retarget it.
            smoothScroller = TopSmoothScroller(
                this@ResPageV2Fragment,
                this,
                context
            )
            adapter = universalAdapter
            // Span sizes come from SpanSizeLookup, which gets this fragment.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this.context,
                soConfigProvider = SpanSizeLookup(this@ResPageV2Fragment)
            )
            // Decorations are added in order: spacing from the adapter's items, then per-snippet
            // config, then colour with white as the base colour.
            addItemDecoration(
                SpacingItemDecoration(
                    spacingConfigProvider =
                        ResPageV2SpacingConfigurationProvider(universalAdapter)
                )
            )
            addItemDecoration(SnippetConfigDecoration(helper = ResPageSnippetConfigProvider(this@ResPageV2Fragment, this)))
            val decoration =
                ResPageColorConfigProvider(this@ResPageV2Fragment, this)
            addItemDecoration(
                SnippetColorDecoration(
                    decoration,
                    color = ResourceUtils.getColor(R.color.sushi_white),
                    context = context
                )
            )
        }
        // Header changes on app bar collapse go through OffsetChangedListener, which gets this
        // fragment.
        binding.appbar.addOnOffsetChangedListener(OffsetChangedListener(this))

        // Every observer is tied to the view lifecycle, so updates stop once the view is
        // destroyed. Both updateListData and itemUpdateData feed the same append handler.
        viewModel.snippetListData.observe(viewLifecycleOwner, ::handleSnippetListData)
        viewModel.overlayData.observe(viewLifecycleOwner, ::updateOverlay)
        viewModel.updateListData.observe(viewLifecycleOwner, ::handleUpdateListData)
        viewModel.itemUpdateData.observe(viewLifecycleOwner, ::handleUpdateListData)
        viewModel.snackbarData.observe(viewLifecycleOwner, ::handleSnackBar)
        viewModel.detailPageData.observe(viewLifecycleOwner, ::launchDetailPage)
        viewModel.pageUIConfig.observe(viewLifecycleOwner, ::setHeaderData)
        viewModel.toolbarData.observe(viewLifecycleOwner, ::setToolbarData)
        viewModel.nitroOverlayData.observe(viewLifecycleOwner, ::showNitroOverlay)
    }

    /**
     * GONE slides the bottom container down by its own height, so with a height of 120 px it moves
     * to translationY 120 and off its slot; any other value slides it back to 0.
     */
    fun animateHeader(visibility: Int) {
        val height = binding.bottomContainer.height.toFloat()
        when (visibility) {
            View.GONE -> {
                binding.bottomContainer.animate()
                    .translationY(height)
                    .start()
            }

            else -> {
                binding.bottomContainer.animate()
                    .translationY(0f)
                    .start()
            }
        }
    }

    /**
     * All four bus registrations here have matching unregistrations in onDetach, so listeners live
     * only while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment ?: context) as? ResPageListener
        listener = (parentFragment ?: context) as? ResPageListener
        EventBus.register(DiningActionsEventKey, actionsEventListener)
        EventBus.register(CommonActionEventKey, clickEventListener)
        EventBus.register(StoriesHelper.StoryClickedEventKey, storyClickedObserver)
        EventBus.register(RefreshEventKey, refreshObserver)
    }

    /** A paid bill asks the restaurant page to load again (a [com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData]). */
    private val refreshObserver = com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 21)

    /** The bus key of restaurant page refreshes. */
    object RefreshEventKey

    /** A story opened elsewhere: its card here shows it as seen. */
    private val storyClickedObserver = com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 25)

    /**
     * Besides unregistering the bus listeners, it detaches any video observer from the lifecycle,
     * releases it if it is a BaseVideoVM and clears the field.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.unregister(DiningActionsEventKey, actionsEventListener)
        EventBus.unregister(CommonActionEventKey, clickEventListener)
        EventBus.unregister(StoriesHelper.StoryClickedEventKey, storyClickedObserver)
        EventBus.unregister(RefreshEventKey, refreshObserver)
        videoObserver?.let { lifecycle.removeObserver(it) }
        (videoObserver as? BaseVideoVM)?.release()
        videoObserver = null
    }

    /**
     * Passes requireActivity, which throws if an event arrives while the fragment is detached;
     * registration only between onAttach and onDetach keeps this from happening.
     */
    private val clickEventListener = object : EventActionObserver() {
        override fun onEventTriggered(
            eventAction: ActionEvent?
        ) {
            eventAction?.actionItemData?.let {
                handleAction(
                    this@ResPageV2Fragment, it, requireActivity()
                )
            }
        }
    }

    /**
     * Unlike the common listener, this one passes the nullable activity straight through.
     */
    private val actionsEventListener = object : EventActionObserver() {
        override fun onEventTriggered(eventAction: ActionEvent?) {
            eventAction?.actionItemData?.let { actionItemData ->
                handleAction(
                    this@ResPageV2Fragment, actionItemData, activity
                )
            }
        }
    }

    /**
     * Bridges the adapter's paging to the view model: whether more pages exist and how close to
     * the end loading starts both come from the view model.
     */
    inner class LoadMoreProvider() : SimpleUniversalLoadMoreProvider() {
        override fun hasMore(): Boolean {
            return viewModel.hasMore
        }

        override fun getLoadMoreThreshold(): Int {
            return viewModel.loadMoreThreshold
        }

        override fun getLoadMoreViewHolder(context: Context): BaseLoadMoreViewHolder<Any?> {
            return DiningHomeLoadMoreViewHolder(context, this)
        }

        /**
         * Loads the next page without a tab id, and only while the fragment is added and its
         * activity is alive.
         */
        override fun onLoadMore(filters: Any?) {
            if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                loadMoreForTab(null)
            }
        }
    }

    private var videoObserver: LifecycleObserver? = null


    /**
     * Marks the request as LOAD_MORE, shows a progress row tinted with the page background colour
     * (white when none is set), then fetches. With a tab id the query is tab_id to that id;
     * without one the query map is empty.
     */
    fun loadMoreForTab(tabId: String?) {
        viewModel.loadType = RequestType.LOAD_MORE
        universalAdapter.updateLoadMoreState(
            UniversalAdapter.LoadMoreRequestState.STARTED,
            DiningHomeLoadMoreViewHolder.PayloadLoadingView.PROGRESS(
                context?.getColorFromData(viewModel.pageUIConfig.value?.bgColor)
                    ?: ResourceUtils.getColor(R.color.sushi_white)
            )
        )
        tabId?.let {
            viewModel.fetchPageData(
                queryMap = mutableMapOf("tab_id" to it),
                customExtras = false
            )
        } ?: run {
            viewModel.fetchPageData(queryMap = mapOf(), customExtras = false)
        }
    }

    /**
     * Replaces the whole list; a null list empties the adapter. Finishing the load-more state
     * afterwards removes any progress row.
     */
    private fun handleSnippetListData(list: List<UniversalRvData>?) {
        storySnippet = list?.firstNotNullOfOrNull { it as? V2ImageTextSnippetDataType17 }
        universalAdapter.setData(list.orEmpty())
        universalAdapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
    }

    /**
     * Only true hides the list. INVISIBLE keeps its layout space, and null or false shows it.
     */
    private fun updateOverlay(show: Boolean?) {
        binding.rvResPage.visibility = if (show == true) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Appends rather than replaces. For example, with 10 items and 3 new ones, positions 10 to 12
     * are inserted; a null list appends nothing.
     */
    private fun handleUpdateListData(list: List<UniversalRvData>?) {
        universalAdapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
        val start = universalAdapter.items.size
        universalAdapter.items.addAll(list.orEmpty())
        universalAdapter.notifyItemRangeInserted(start, list.orEmpty().size)
    }

    /**
     * Null or empty text shows nothing; anything else appears as a short toast.
     */
    private fun handleSnackBar(text: String?) {
        if (!text.isNullOrEmpty()) android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
    }

    private fun launchDetailPage(action: ActionItemData?) {
        handleAction(this, action, activity)
    }

    /**
     * Background falls back to white when the config or its colour is missing. Each click listener
     * is built from its part of the config, and where that part is null, null is passed, which
     * clears any earlier listener.
     */
    private fun setHeaderData(config: ResPageV2PageUIConfig?) {
        binding.root.setBackgroundColor(context?.getColorFromData(config?.bgColor) ?: colorWhite)
        binding.header.root.setOnClickListener(
            config?.topContainer?.let { com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener(7, this, it) }
        )
        binding.bottomContainer.setOnClickListener(config?.bottomContainer?.let { com.application.zomato.user.drawer.DrawerClickHandler(6, this, it) })
        // The header's bottom tag, its block and the toolbar's right icon each run their own click action.
        val top = config?.topContainer
        headerTagView?.setOnClickListener(top?.let { com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(5, this, it) })
        (headerTagView as? ZButton)?.text = top?.bottomTag?.tagText?.text
        (headerBlockView as? ZButton)?.text = top?.blockContainer?.title
        headerBlockView?.setOnClickListener(top?.blockContainer?.let { com.application.zomato.gold.newgold.cart.views.ClickRouter(9, this, it) })
        headerRightIcon?.setOnClickListener(top?.rightIcon?.let { com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener(9, it, this) })
    }

    /**
     * Tints the back icon text, falling back to white.
     */
    private fun setToolbarData(iconColor: ColorData?) {
        binding.headerIcons.toolbarIcon.setTextColor(context?.getColorFromData(iconColor) ?: colorWhite)
    }

    private fun showNitroOverlay(data: NitroOverlayData?) {
        // The overlay receives the data as given, null included.
        binding.nitroOverlay.setItem(data)
    }

    private var toggleData: ToggleButtonData? = null

    private var actionButton: ZButton? = null

    interface ResPageListener {
        fun onBackClicked()
    }

}
