package com.application.zomato.tabbed.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.DispatchClickListener
import com.application.zomato.tabbed.data.SearchHeaderData
import com.application.zomato.tabbed.home.TabIconProvider
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.BannerData
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDecorationHelper
import com.zomato.ui.lib.utils.TooltipController

/** The home screen's tab: the snippet list under a search header with its curtain. */
class TabsFragment : Fragment(), com.zomato.ui.lib.organisms.snippets.interactions.ResCardInteraction,
    com.zomato.ui.lib.organisms.snippets.interactions.ResCardActionItemInteraction, com.zomato.ui.lib.organisms.snippets.interactions.ActionItem2Interaction,
    com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13.Listener, com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3.Interaction,
    com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickInteraction, com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2.Listener,
    com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2.Interaction, com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType6.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ZV3ImageTextSnippetType35.Interaction, com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipSnippetType4.Interaction,
    com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1.Listener, com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15.Listener, com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16.Listener, com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5.Interaction, com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10.Listener, com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1.Listener, com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2.Listener, com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1.Interaction,
    com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipSnippet.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36.Interaction {

    var adapter: UniversalAdapter? = null
    var recyclerView: RecyclerView? = null
    var curtainView: View? = null
    /** The tab's toolbar; a tap on it acts as a tap on the search header. */
    var toolbarView: View? = null
    var toggleSwitch: ZSwitch? = null
    var searchHeaderData: SearchHeaderData? = null
    var tooltipController: TooltipController? = null
    var locationPill: FrameLayout? = null
    var searchBarData: com.zomato.ui.atomiclib.data.SearchBarData? = null
    var searchBar: com.zomato.ui.atomiclib.molecules.VSearchBar? = null
    /** The black overlay that grows over the tab, once. */
    var overlayView: View? = null
    var overlayAnimator: android.animation.ValueAnimator? = null
    var isOverlayAnimated = false
    /** The search header's snippet as loaded: its search bar's hint. */
    val searchSnippetHeaderLD = androidx.lifecycle.MutableLiveData<com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val universalAdapter = UniversalAdapter(com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers.get(this))
        adapter = universalAdapter
        recyclerView = RecyclerView(context).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(context, 1, TabsSpanItemProvider(this@TabsFragment))
            addItemDecoration(SnippetDecorationHelper(TabsStyleProvider(this@TabsFragment)))
            this.adapter = universalAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (activity as? com.application.zomato.tabbed.home.HomeActivity)?.onTabScrolled(dy)
                }
            })
        }
        toggleSwitch = ZSwitch(context)
        curtainView = View(context).apply { setOnClickListener { hideCurtain() } }
        val header = View(context).apply { setOnClickListener(DispatchClickListener(this@TabsFragment, 3)) }
        locationPill = FrameLayout(context).apply { setOnClickListener { openLocationSheet() } }
        return FrameLayout(context).apply {
            addView(recyclerView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(toggleSwitch)
            addView(curtainView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(locationPill)
            addView(header)
            addView(View(context).also { overlayView = it; it.visibility = View.INVISIBLE }, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // The tab's search bar opens the search page.
            addView(com.zomato.ui.atomiclib.molecules.VSearchBar(context).also { bar ->
                searchBar = bar
                bar.interaction = object : com.zomato.ui.atomiclib.molecules.VSearchBar.Interaction {
                    override fun onSearchBarClicked() =
                        com.application.zomato.app.FragmentHostActivity.start(context, com.library.zomato.ordering.searchv14.SearchV14Fragment::class.java,
                            Bundle().apply { putSerializable(com.library.zomato.ordering.searchv14.SearchV14Fragment.SEARCH_BAR_DATA, searchSnippetHeaderLD.value?.searchBarData) })
                }
            })
            // The header's menu icon opens the side menu; the retry view loads the tabs again.
            addView(View(context).apply { id = com.application.zomato.R.id.home_menu_icon; setOnClickListener { (activity as? com.application.zomato.tabbed.home.HomeActivity)?.openDrawer() } })
            addView(android.widget.TextView(context).apply { setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this@TabsFragment, 2)) })
            addView(View(context).also { toolbarView = it; it.setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this@TabsFragment, 3)) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Work the first frame doesn't need waits until after it.
        view.post(TabsFragmentRunnable(this))
        searchSnippetHeaderLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 6))
    }

    /** Shows the search header; its toggle carries out the header's toggle action. */
    fun setSearchHeader(data: SearchHeaderData) {
        searchHeaderData = data
        val switch = toggleSwitch ?: return
        switch.setOnClickListener(data.toggleAction?.let { ActionClickListener(0, it, this, switch) })
    }

    /** Shows the location pill's tooltip over [anchor] once the pill is laid out. */
    fun showLocationTooltip(data: LocationHeaderPillData?, anchor: FrameLayout?) {
        view?.post(DispatchingRunnable(this, 0, data, anchor))
    }

    /** The location pill was tapped: the location sheet opens, started from the app's home. */
    fun openLocationSheet() {
        val config = LocationSearchActivityStarterConfig(source = LocationSearchSource.APP_HOME)
        startActivity(Intent(requireContext(), LocationSearchActivity::class.java).putExtras(StarterConfigUtils.toBundle(config)))
    }

    /** Keeps the shown location tooltip's controller, so that it can be dismissed. */
    class TooltipInteractionListener(private val fragment: TabsFragment) : TooltipManager.InteractionListener {
        override fun onTooltipShown(controller: TooltipController) {
            fragment.tooltipController = controller
        }
    }

    /** Slides the curtain up; when it is gone the header's hide-success action runs. */
    /** Drops the tabs shown, before they load again. */
    fun resetTabs() {
        adapter?.setData(emptyList())
    }

    /** Redraws the tabs; the deferred work runs again after the frame. */
    fun refreshTabs() {
        adapter?.notifyDataSetChanged()
        view?.post(androidx.camera.camera2.internal.SwitchRunnable2(this, 5))
    }

    /** Grows the black overlay over the tab, once. */
    fun showOverlay() {
        overlayView?.post(androidx.camera.camera2.internal.MultiActionRunnable(this, 4))
    }

    /** The overlay's growth has ended: it is not animated again. */
    class OverlayAnimatorListener(private val fragment: TabsFragment) : android.animation.AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: android.animation.Animator) {
            fragment.isOverlayAnimated = true
        }
    }

    fun hideCurtain() {
        val curtain = curtainView ?: return
        curtain.animate().translationY(-curtain.height.toFloat()).setListener(TabsCurtainEndListener(this)).start()
    }

    override fun onStop() {
        // A hide cut short still resets the curtain and runs its action, once.
        curtainView?.animate()?.setListener(TabsCurtainCancelListener(this))?.cancel()
        super.onStop()
    }

    fun resetCurtain() {
        curtainView?.apply {
            animate().setListener(null)
            translationY = 0f
            visibility = View.GONE
        }
    }

    /** The search header was tapped: its curtain's action runs ([data], else the header's own). */
    fun handleHeaderClick(data: SearchHeaderData?) {
        (data ?: searchHeaderData)?.curtainData?.onHideSuccessAction?.let { performAction(it) }
    }

    /** Shows [data] as a banner over the tab; a tap on it carries out its action. */
    fun setBanner(data: BannerData): View {
        val banner = android.widget.TextView(requireContext()).apply { text = data.text }
        banner.setOnClickListener(DispatchingClickListener(0, data, this))
        (view as? ViewGroup)?.addView(banner)
        return banner
    }

    /** Text, tooltip, OTP and video snippets carry out their button's or deeplink's action; a past order or a text row's tap reaches the home as its action; a video's tap is tracked. */
    override fun onOrderHistoryType1SnippetClicked(data: com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetDataType1?) = homeAction(ActionItemData("order_history_clicked", data))
    override fun onMultiLineTextSnippetType10Clicked(item: com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetDataType10?) = homeAction(ActionItemData("multiline_text_clicked", item))
    override fun onTextSnippetType15Clicked(data: com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetDataType15?) { data?.buttonData?.clickAction?.let { performAction(it) } }
    override fun onTextSnippetType16Clicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    override fun onMultilineType4ButtonClicked(data: com.zomato.ui.atomiclib.data.button.ButtonData?) { data?.clickAction?.let { performAction(it) } }
    override fun onResendOtpButtonClicked(action: ActionItemData?, item: Any?) { action?.let { performAction(it) } }
    override fun fireDeeplink(url: String) = performAction(ActionItemData("deeplink", url))
    override fun sendTracking(trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?, cleverTapTrackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?) {
        com.zomato.ui.atomiclib.init.AtomicLibInit.provider?.actionDispatcher()?.trackClick(com.zomato.ui.atomiclib.uitracking.BaseTrackingData.fromList(trackingDataList), "tap", null)
    }
    override fun onTooltipSnippetType1Clicked(data: com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data?) { data?.clickAction?.let { performAction(it) } }
    /** Shows [items] in the tabs list; with null (a retry) the current ones are bound again. */
    fun reloadTabs(items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?) {
        if (items != null) adapter?.setData(items) else adapter?.notifyDataSetChanged()
    }

    fun handleClickAction(action: ActionItemData) {
        performAction(action)
    }

    fun performAction(action: ActionItemData) {
        ActionItemResolver.resolve(action, context)
    }

    /** A restaurant card's tap, or a tap on one of its action items, carries out its action. */
    override fun onRestaurantClick(resCardData: Any?, position: Int?, action: ActionItemData?) { action?.let { performAction(it) } }
    override fun onActionItem1Clicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    override fun onActionItem2Clicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    /** A media card's tap (a type-57 carousel item) carries out the tapped item's action. */
    override fun onRestaurantClick(data: Any?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    /** A type-13 card's bottom or right button carries out its action. */
    override fun onZV2ResType13BottomItemButtonClicked(action: ActionItemData?) { action?.let { performAction(it) } }
    override fun onZV2ResType13RightButtonClicked(action: ActionItemData?) { action?.let { performAction(it) } }
    /** A timeline step's right button carries out its action; the home has no instruction to edit. */
    /** A past order card's buttons carry out their actions. */
    override fun onFeedbackButtonClicked(clickAction: ActionItemData?, position: Int?) { clickAction?.let { performAction(it) } }
    override fun onOrderHistoryType2ButtonClicked(data: Any?, clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    override fun onOrderHistoryType2TopRightButtonClicked(data: com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetDataType2?, clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    override fun onTimelineType3RightButtonClicked(button: com.zomato.ui.atomiclib.data.button.ButtonData?) { button?.clickAction?.let { performAction(it) } }
    /** A type-6 header's bottom button, a v3 type-35 snippet's button and a type-4 tooltip's bottom button carry out their actions. */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6?) { data?.button?.clickAction?.let { performAction(it) } }
    override fun onV3ImageTextSnippetType35ButtonClicked(action: ActionItemData) = performAction(action)
    override fun onBottomButtonClicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    override fun onTimelineType3InstructionEdit(data: com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData?, position: Int) {}
    /** A rider tip button opens the tip cart, and a tapped description expands: the home carries out each as its action. */
    override fun onTipRiderButtonClicked(defaultTipFlag: Int?) =
        homeAction(ActionItemData("open_tip_cart", com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction(defaultTipFlag)))
    override fun onMenuItemDescriptionExpanded(data: com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36) = homeAction(ActionItemData("expand_description", data))
    private fun homeAction(action: ActionItemData) {
        (activity as? com.application.zomato.tabbed.home.HomeActivity)?.getHomeViewModel()?.clickActionLiveData?.value = action
    }

    companion object {
        @JvmStatic
        fun runDeferredTask(fragment: TabsFragment) {
            if (fragment.isAdded) TabIconProvider.iconsCache
        }
    }
}
