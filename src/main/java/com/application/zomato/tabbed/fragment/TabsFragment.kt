/*
 * Builds a home tab entirely in code: a column of header parts (toggle switch, location pill,
 * header, search bar, menu icon, retry text, toolbar) above a snippet RecyclerView, with a curtain
 * view and an overlay stacked over the column in one FrameLayout. Rows reach the list through a
 * UniversalAdapter, set by resetTabs and reloadTabs and rebound by refreshTabs. Most snippet
 * callbacks pass a non-null click action to performAction, which resolves it with the fragment's
 * context; the others wrap their data in a typed ActionItemData and hand it to the HomeActivity's
 * view model through homeAction. The curtain's fields are shared by hideCurtain, onStop and
 * resetCurtain, and the tooltip and overlay fields are written by the nested listener classes.
 * Every view field is created in onCreateView, so setSearchHeader, showOverlay, hideCurtain and
 * the list methods do nothing useful before it runs.
 */
package com.application.zomato.tabbed.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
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
import com.zomato.ui.atomiclib.utils.artSized
import com.zomato.ui.atomiclib.utils.column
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
    com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14.Listener, com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3.Listener, com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1.Interaction, com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetViewType6.Interaction, com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10.Interaction, com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetViewType3.Interaction, com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1.Interaction, com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9.Interaction, com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1.Interaction, com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1.Listener, com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12.Interaction, com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType7.Interaction, com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4.Interaction, com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6.TicketSnippetType6Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetType23.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14.Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29.Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetType49.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetType18.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetType26.Listener,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79.Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.ZV2ImageTextSnippetType41.Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetType62.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10.Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13.Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47.Interaction, com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetView23.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27.Listener,
    com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1.Listener, com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15.Listener, com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16.Listener, com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5.Interaction, com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10.Listener, com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1.Listener, com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2.Listener, com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1.Interaction,
    com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipSnippet.Listener, com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36.Interaction, com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9.Listener {

    // Created in onCreateView; until then every adapter?. call in resetTabs, refreshTabs and
    // reloadTabs does nothing.
    var adapter: UniversalAdapter? = null
    // Assigned earlier in the same onCreateView, so the !! where the column is built finds it set.
    var recyclerView: RecyclerView? = null
    // Starts GONE; hideCurtain, onStop and resetCurtain all act on it and return or skip while it
    // is null.
    var curtainView: View? = null
    /** The tab's toolbar; a tap on it acts as a tap on the search header. */
    var toolbarView: View? = null
    // While this is null, setSearchHeader stores its data but wires no listener.
    var toggleSwitch: ZSwitch? = null
    // The fallback header that handleHeaderClick uses when it is passed null.
    var searchHeaderData: SearchHeaderData? = null
    // Written by TooltipInteractionListener when a tooltip shows. Only the latest controller is
    // held, so onDestroyView dismisses only that one.
    var tooltipController: TooltipController? = null
    // A tap on it opens the location search screen through openLocationSheet.
    var locationPill: FrameLayout? = null
    var searchBarData: com.zomato.ui.atomiclib.data.SearchBarData? = null
    // Kept when the bar is built inside the column in onCreateView.
    var searchBar: com.zomato.ui.atomiclib.molecules.VSearchBar? = null
    /** The black overlay that grows over the tab, once. */
    var overlayView: View? = null
    var overlayAnimator: android.animation.ValueAnimator? = null
    // Set to true only by OverlayAnimatorListener; nothing in this class sets it back to false.
    var isOverlayAnimated = false
    /** The search header's snippet as loaded: its search bar's hint. */
    val searchSnippetHeaderLD = androidx.lifecycle.MutableLiveData<com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData?>()

    // Order matters: the adapter, recycler view and toggle switch are assigned before the column
    // that force-unwraps them is built.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The renderers are obtained with this fragment, which implements the snippet interaction
        // interfaces in its declaration.
        val universalAdapter = UniversalAdapter(com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers.get(this))
        adapter = universalAdapter
        recyclerView = RecyclerView(context).apply {
            // A span count of 1, with TabsSpanItemProvider consulted for each row's span.
            layoutManager = SpanLayoutConfigGridLayoutManager(context, 1, TabsSpanItemProvider(this@TabsFragment))
            // Row spacing and styling come from SnippetDecorationHelper, configured by
            // TabsStyleProvider over this fragment.
            addItemDecoration(SnippetDecorationHelper(TabsStyleProvider(this@TabsFragment)))
            this.adapter = universalAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Each scroll step's vertical delta goes to the host. When the host isn't a
                // HomeActivity, the as? cast yields null and the scroll is not reported.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (activity as? com.application.zomato.tabbed.home.HomeActivity)?.onTabScrolled(dy)
                }
            })
        }
        // Made here, ahead of the column, so the toggleSwitch!! in that call finds it set.
        toggleSwitch = ZSwitch(context)
        // Hidden until shown elsewhere; a tap on the visible curtain starts its slide-up through
        // hideCurtain.
        curtainView = View(context).apply { visibility = View.GONE; setOnClickListener { hideCurtain() } }
        // The header's click listener is built from this fragment and the index 3. artSized sizes
        // it from the placeholder drawable, as it does the pill, menu icon and toolbar.
        val header = View(context).apply { setOnClickListener(DispatchClickListener(this@TabsFragment, 3)); artSized(R.drawable.placeholder_action) }
        // A tap opens the location sheet; no pill data is read for it.
        locationPill = FrameLayout(context).apply { setOnClickListener { openLocationSheet() }; artSized(R.drawable.placeholder_action) }
        // A FrameLayout draws its children in the order added: the column, then the curtain, then
        // the overlay on top.
        return FrameLayout(context).apply {
            // INVISIBLE still takes part in layout, so the overlay already has its full size when
            // showOverlay posts work to it.
            val overlay = View(context).also { overlayView = it; it.visibility = View.INVISIBLE }
            // The header's parts stand one after another over the list, which takes the rest of the height.
            addView(column(toggleSwitch!!, locationPill!!, header,
                // The tab's search bar opens the search page.
                com.zomato.ui.atomiclib.molecules.VSearchBar(context).also { bar ->
                    searchBar = bar
                    // The bar only reports a tap; where the tap leads is decided here.
                    bar.interaction = object : com.zomato.ui.atomiclib.molecules.VSearchBar.Interaction {
                        // Reads searchSnippetHeaderLD at tap time, so the bar always opens search
                        // with the latest loaded data. Before any load the value is null, and null
                        // is put as the extra.
                        override fun onSearchBarClicked() =
                            com.application.zomato.app.FragmentHostActivity.start(context, com.library.zomato.ordering.searchv14.SearchV14Fragment::class.java,
                                Bundle().apply { putSerializable(com.library.zomato.ordering.searchv14.SearchV14Fragment.SEARCH_BAR_DATA, searchSnippetHeaderLD.value?.searchBarData) })
                    }
                },
                // The header's menu icon opens the side menu; the retry view loads the tabs again.
                View(context).apply { id = com.application.zomato.R.id.home_menu_icon; setOnClickListener { (activity as? com.application.zomato.tabbed.home.HomeActivity)?.openDrawer() }; artSized(R.drawable.placeholder_action) },
                android.widget.TextView(context).apply { setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this@TabsFragment, 2)) },
                View(context).also { toolbarView = it; it.setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this@TabsFragment, 3)); it.artSized(R.drawable.placeholder_action) },
                recyclerView!!, fill = recyclerView), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // Full size over the column, so once visible the curtain hides the header and list and
            // takes their taps.
            addView(curtainView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // Added last, so it covers the curtain as well as the column.
            addView(overlay, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
    }

    // The view tree exists by now, so posted work and observers can safely reference it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Work the first frame doesn't need waits until after it.
        view.post(TabsFragmentRunnable(this))
        // Bound to viewLifecycleOwner, so the observer stops with the view and is added again for
        // a new view. It is built from this fragment and the index 6.
        searchSnippetHeaderLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 6))
    }

    /** Shows the search header; its toggle carries out the header's toggle action. */
    fun setSearchHeader(data: SearchHeaderData) {
        // Stored before the null check, so handleHeaderClick has the data even if the switch
        // doesn't exist yet.
        searchHeaderData = data
        val switch = toggleSwitch ?: return
        // With no toggle action the listener becomes null, which clears a listener from an earlier
        // header. Otherwise an ActionClickListener is built from 0, the action, this fragment and
        // the switch.
        switch.setOnClickListener(data.toggleAction?.let { ActionClickListener(0, it, this, switch) })
    }

    /** Shows the location pill's tooltip over [anchor] once the pill is laid out. */
    fun showLocationTooltip(data: LocationHeaderPillData?, anchor: FrameLayout?) {
        // Posting to the view's queue runs after pending layout passes. With no view (before
        // onCreateView or after onDestroyView), nothing is posted and no tooltip shows.
        view?.post(DispatchingRunnable(this, 0, data, anchor))
    }

    /** The location pill was tapped: the location sheet opens, started from the app's home. */
    fun openLocationSheet() {
        // The only setting given is the source, APP_HOME.
        val config = LocationSearchActivityStarterConfig(source = LocationSearchSource.APP_HOME)
        // requireContext throws IllegalStateException when the fragment isn't attached. The config
        // travels as intent extras through StarterConfigUtils.toBundle.
        startActivity(Intent(requireContext(), LocationSearchActivity::class.java).putExtras(StarterConfigUtils.toBundle(config)))
    }

    /** Keeps the shown location tooltip's controller, so that it can be dismissed. */
    class TooltipInteractionListener(private val fragment: TabsFragment) : TooltipManager.InteractionListener {
        /**
         * Called when a tooltip appears; the controller is kept so onDestroyView can dismiss it.
         */
        override fun onTooltipShown(controller: TooltipController) {
            // Replaces any earlier controller without dismissing it.
            fragment.tooltipController = controller
        }
    }

    /** Slides the curtain up; when it is gone the header's hide-success action runs. */
    /** Drops the tabs shown, before they load again. */
    fun resetTabs() {
        // An empty list clears every row; the rows come back through reloadTabs with a non-null
        // list.
        adapter?.setData(emptyList())
    }

    /** Redraws the tabs; the deferred work runs again after the frame. */
    fun refreshTabs() {
        // Rebinds every row without changing the data set.
        adapter?.notifyDataSetChanged()
        // Posted after the rebind, so the runnable (built with this fragment and the index 5) runs
        // once the view's pending work has been handled.
        view?.post(androidx.camera.camera2.internal.SwitchRunnable2(this, 5))
    }

    /** Grows the black overlay over the tab, once. */
    fun showOverlay() {
        // Nothing is posted while overlayView is null. The runnable is built with this fragment
        // and the index 4.
        overlayView?.post(androidx.camera.camera2.internal.MultiActionRunnable(this, 4))
    }

    /** The overlay's growth has ended: it is not animated again. */
    class OverlayAnimatorListener(private val fragment: TabsFragment) : android.animation.AnimatorListenerAdapter() {
        /**
         * Animator calls onAnimationEnd after a cancel as well as after a normal finish.
         */
        override fun onAnimationEnd(animation: android.animation.Animator) {
            // So the flag turns true whether the growth finished or was cancelled.
            fragment.isOverlayAnimated = true
        }
    }

    // Only one hide is set up per call. The view's ViewPropertyAnimator is reused, so its listener
    // stays until it is replaced or cleared.
    fun hideCurtain() {
        // Before onCreateView there is no curtain, and nothing is animated.
        val curtain = curtainView ?: return
        // Moves the curtain up by its own height: a 600 px curtain animates to translationY -600,
        // just clearing its top. A curtain not yet laid out has height 0 and doesn't move, but the
        // end listener still fires.
        curtain.animate().translationY(-curtain.height.toFloat()).setListener(TabsCurtainEndListener(this)).start()
    }

    // The listener is swapped before cancel(), so whatever the cancel reports goes to
    // TabsCurtainCancelListener and not to TabsCurtainEndListener.
    override fun onStop() {
        // A hide cut short still resets the curtain and runs its action, once.
        curtainView?.animate()?.setListener(TabsCurtainCancelListener(this))?.cancel()
        // Called after the cancel, so the curtain is settled before the fragment finishes
        // stopping.
        super.onStop()
    }

    // The tooltip is dismissed while the view it points at still exists.
    override fun onDestroyView() {
        tooltipController?.dismiss()
        // Cleared so a later onDestroyView, after a new view, doesn't dismiss the same controller
        // again.
        tooltipController = null
        super.onDestroyView()
    }

    // Puts the curtain back to its starting state, ready for another hide.
    fun resetCurtain() {
        curtainView?.apply {
            // Cleared first, so no earlier hide or cancel listener fires for this reset.
            animate().setListener(null)
            // Undoes the slide-up, for example from -600 back to 0.
            translationY = 0f
            // GONE also stops the curtain from taking taps meant for the list.
            visibility = View.GONE
        }
    }

    /** The search header was tapped: its curtain's action runs ([data], else the header's own). */
    fun handleHeaderClick(data: SearchHeaderData?) {
        (data ?: searchHeaderData)?.curtainData?.onHideSuccessAction?.let { performAction(it) }
    }

    /** Shows [data] as a banner over the tab; a tap on it carries out its action. */
    fun setBanner(data: BannerData): View {
        // The banner is a plain TextView showing only the banner's text.
        val banner = android.widget.TextView(requireContext()).apply { text = data.text }
        // The listener is built from 0, the banner data and this fragment.
        banner.setOnClickListener(DispatchingClickListener(0, data, this))
        // It stands first over the list, in the tab's column.
        ((view as? ViewGroup)?.getChildAt(0) as? ViewGroup)?.addView(banner, 0)
        // Returned so the caller can keep or remove it. With no view yet, the casts above yield
        // null and the banner is returned without being added.
        return banner
    }

    /** An info rail, a header banner's button, a crystal snippet's buttons and image, a rating's and the res cards' bottom strips carry out their actions. */
    override fun onZInfoRailType14Clicked(data: com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14Data?) { data?.clickAction?.let { performAction(it) } }
    // Like the handlers around it: a null action, or null data, is dropped by ?.let and nothing
    // happens.
    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) { actionItemData?.let { performAction(it) } }
    // The snippet data is not read; only the action given is used.
    override fun onTopRightButtonClick(action: ActionItemData?, data: com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6) { action?.let { performAction(it) } }
    override fun onCrystalSnippetType10ImageClicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    override fun onBottomButtonClicked(action: ActionItemData?, data: com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3) { action?.let { performAction(it) } }
    override fun onLeftImageClicked(data: com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1?) { data?.clickAction?.let { performAction(it) } }
    override fun onCrystalSnippetType9ButtonClicked(action: ActionItemData?) { action?.let { performAction(it) } }
    // The rating and id are ignored; only the action is resolved. Kotlin tells the
    // onBottomButtonClicked overloads apart by their parameters.
    override fun onBottomButtonClicked(rating: Float?, id: String?, action: ActionItemData?) { action?.let { performAction(it) } }
    override fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    override fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    // The action is non-null here, so it is resolved directly.
    override fun onTrailingBlockClicked(clickAction: ActionItemData) = performAction(clickAction)
    // The data arrives as Any?, and a value of any other type fails the as? cast and is ignored.
    override fun onTicketSnippetType6BottomButtonClicked(data: Any?) { (data as? com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6.Data)?.bottomButton?.clickAction?.let { performAction(it) } }
    // Uses the card's own click action, not an action passed in.
    override fun onResCardType4SnippetClicked(data: com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4Data?) { data?.clickAction?.let { performAction(it) } }
    /** A tip reset and an accordion's expand reach the home as its actions. */
    override fun onResetTipButtonClicked(item: com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3?) = homeAction(ActionItemData("reset_tip", item))
    // The home's observer of clickActionLiveData decides what an "expand_accordion" action does;
    // this fragment only posts it.
    override fun onAccordionSnippetType1ExpandClicked(data: com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1.Data) = homeAction(ActionItemData("expand_accordion", data))
    /** Image-text snippets' taps (their cards, buttons, pills and tags) carry out their actions. */
    override fun onZV3ImageTextSnippetType22Clicked(clickAction: ActionItemData?, data: com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetDataType22?) { clickAction?.let { performAction(it) } }
    // A tapped pill's action is resolved directly.
    override fun handleV341PillsClickAction(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    // The card's own click action is used; a null card does nothing.
    override fun onV3ImageTextSnippetType41Click(data: com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetDataType41?) { data?.clickAction?.let { performAction(it) } }
    override fun onImageTextType23Click(data: com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23?) { data?.clickAction?.let { performAction(it) } }
    override fun onSnippet37BottomButtonClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37) { data.bottomButton?.clickAction?.let { performAction(it) } }
    override fun onType14ItemClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetDataType14?) { data?.clickAction?.let { performAction(it) } }
    override fun onType29ButtonClicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    // The action is taken from the tag inside the layout data, not from the layout itself.
    override fun onZTagLayout5Clicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5Data?) { data?.tagData?.clickAction?.let { performAction(it) } }
    override fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    // isLongPress is ignored, so a long press and a tap run the same action.
    override fun onV3ImageTextSnippetType49Clicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49?, isLongPress: Boolean) { data?.clickAction?.let { performAction(it) } }
    // The overlay image's tap uses the snippet's click action.
    override fun onImageTextType18OverlayImageClick(data: com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18?) { data?.clickAction?.let { performAction(it) } }
    override fun onV3ImageTextType26Click(data: com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26?) { data?.clickAction?.let { performAction(it) } }
    /** A v2 image-text card's button or tap carries out its action; a card with none of its own reaches the home as a snippet click. */
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetDataType79?) { data?.rightContainer?.button?.clickAction?.let { performAction(it) } }
    // Only the button's own action is read.
    override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?) { buttonData?.clickAction?.let { performAction(it) } }
    override fun v2ImageTextSnippetType62ButtonClick(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62?) { data?.buttonData?.clickAction?.let { performAction(it) } }
    // This type-10 data's right button resolves locally, while the type-10 bottom-button overload
    // below sends the snippet to the home.
    override fun onImageTextType7V10ActionClick(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10?) { data?.rightButton?.clickAction?.let { performAction(it) } }
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47.Data?) { data?.bottomButton?.clickAction?.let { performAction(it) } }
    override fun v2ImageTextSnippetType58ButtonClick(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?) { buttonData?.clickAction?.let { performAction(it) } }
    // isButton is ignored; whether the card or its button was tapped, the button's action runs.
    override fun onV2ImageTextSnippetType23ButtonClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetView23.Data?, isButton: Boolean) { data?.button?.clickAction?.let { performAction(it) } }
    // Uses the dedicated right-action field of the snippet's data.
    override fun onImageTextType14V2RightActionClick(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetDataType14?) { data?.rightActionClickAction?.let { performAction(it) } }
    // The snippet data is ignored; only the passed action is resolved.
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27?) { actionItemData?.let { performAction(it) } }
    // No action is resolved here: the item is sent to the home as a "snippet_click" payload.
    override fun onV2ImageTextSnippetType76Clicked(item: com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetDataType76?) = homeAction(ActionItemData("snippet_click", item))
    override fun onV2Type13ItemClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetDataType13?) = homeAction(ActionItemData("snippet_click", data))
    // Unlike the type-58 button tap above, a tap on the card itself goes to the home.
    override fun v2ImageTextSnippetType58Click(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58.Data?) = homeAction(ActionItemData("snippet_click", data))
    // Chosen over the other onBottomButtonClicked overloads because its parameter is the type-10
    // snippet data.
    override fun onBottomButtonClicked(data: com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10?) = homeAction(ActionItemData("snippet_click", data))

    /** Text, tooltip, OTP and video snippets carry out their button's or deeplink's action; a past order or a text row's tap reaches the home as its action; a video's tap is tracked. */
    override fun onOrderHistoryType1SnippetClicked(data: com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetDataType1?) = homeAction(ActionItemData("order_history_clicked", data))
    // The item is passed as the payload of a "multiline_text_clicked" home action.
    override fun onMultiLineTextSnippetType10Clicked(item: com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetDataType10?) = homeAction(ActionItemData("multiline_text_clicked", item))
    // Only the snippet's button action is read.
    override fun onTextSnippetType15Clicked(data: com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetDataType15?) { data?.buttonData?.clickAction?.let { performAction(it) } }
    override fun onTextSnippetType16Clicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    override fun onMultilineType4ButtonClicked(data: com.zomato.ui.atomiclib.data.button.ButtonData?) { data?.clickAction?.let { performAction(it) } }
    // The item is ignored; only the resend action is resolved.
    override fun onResendOtpButtonClicked(action: ActionItemData?, item: Any?) { action?.let { performAction(it) } }
    // The URL is wrapped as a "deeplink" action and resolved here, not sent to the home.
    override fun fireDeeplink(url: String) = performAction(ActionItemData("deeplink", url))
    // Only trackingDataList is sent, as a "tap" click; the second list is not read.
    override fun sendTracking(trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?, cleverTapTrackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?) {
        // With no provider or dispatcher, the ?. chain stops and nothing is tracked.
        com.zomato.ui.atomiclib.init.AtomicLibInit.provider?.actionDispatcher()?.trackClick(com.zomato.ui.atomiclib.uitracking.BaseTrackingData.fromList(trackingDataList), "tap", null)
    }
    // A tooltip's tap uses its data's click action.
    override fun onTooltipSnippetType1Clicked(data: com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data?) { data?.clickAction?.let { performAction(it) } }
    /** Shows [items] in the tabs list; with null (a retry) the current ones are bound again. */
    fun reloadTabs(items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>?) {
        // A non-null list, even an empty one, replaces the rows. Null keeps the rows and only
        // rebinds them.
        if (items != null) adapter?.setData(items) else adapter?.notifyDataSetChanged()
    }

    // A public way in for callers outside the class; it behaves exactly like performAction.
    fun handleClickAction(action: ActionItemData) {
        performAction(action)
    }

    // Almost every local click ends here.
    fun performAction(action: ActionItemData) {
        // The resolver receives context, which is null while the fragment isn't attached.
        ActionItemResolver.resolve(action, context)
    }

    /** A restaurant card's tap, or a tap on one of its action items, carries out its action. */
    override fun onRestaurantClick(resCardData: Any?, position: Int?, action: ActionItemData?) { action?.let { performAction(it) } }
    // The first and second action items of a card resolve the same way.
    override fun onActionItem1Clicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    override fun onActionItem2Clicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    /** A media card's tap (a type-57 carousel item) carries out the tapped item's action. */
    override fun onRestaurantClick(data: Any?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    /** A type-13 card's bottom or right button carries out its action. */
    override fun onZV2ResType13BottomItemButtonClicked(action: ActionItemData?) { action?.let { performAction(it) } }
    // The right button behaves the same as the bottom button above it.
    override fun onZV2ResType13RightButtonClicked(action: ActionItemData?) { action?.let { performAction(it) } }
    /** A timeline step's right button carries out its action; the home has no instruction to edit. */
    /** A past order card's buttons carry out their actions. */
    override fun onFeedbackButtonClicked(clickAction: ActionItemData?, position: Int?) { clickAction?.let { performAction(it) } }
    // The order data is ignored; only the button's action is resolved.
    override fun onOrderHistoryType2ButtonClicked(data: Any?, clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    // The top-right button also uses only its action.
    override fun onOrderHistoryType2TopRightButtonClicked(data: com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetDataType2?, clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    // The action comes from the button data, so a button without one does nothing.
    override fun onTimelineType3RightButtonClicked(button: com.zomato.ui.atomiclib.data.button.ButtonData?) { button?.clickAction?.let { performAction(it) } }
    /** A type-9 header's right button, a type-6 header's bottom button, a v3 type-35 snippet's button and a type-4 tooltip's bottom button carry out their actions. */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?) { buttonData?.clickAction?.let { performAction(it) } }
    // The action is taken from the header data's button.
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6?) { data?.button?.clickAction?.let { performAction(it) } }
    // Non-null action, resolved directly.
    override fun onV3ImageTextSnippetType35ButtonClicked(action: ActionItemData) = performAction(action)
    // The overload that takes a single action.
    override fun onBottomButtonClicked(clickAction: ActionItemData?) { clickAction?.let { performAction(it) } }
    // Left empty, so an instruction edit from a timeline snippet has no effect here.
    override fun onTimelineType3InstructionEdit(data: com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData?, position: Int) {}
    /** A rider tip button opens the tip cart, and a tapped description expands: the home carries out each as its action. */
    override fun onTipRiderButtonClicked(defaultTipFlag: Int?) =
        homeAction(ActionItemData("open_tip_cart", com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction(defaultTipFlag)))
    // The expanded description's data is sent as the payload of an "expand_description" home
    // action.
    override fun onMenuItemDescriptionExpanded(data: com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36) = homeAction(ActionItemData("expand_description", data))
    // Does nothing when the host isn't a HomeActivity or has no view model. The LiveData value
    // setter must run on the main thread, and observers that are not active receive only the
    // latest value, so an earlier action set before them is lost.
    private fun homeAction(action: ActionItemData) {
        (activity as? com.application.zomato.tabbed.home.HomeActivity)?.getHomeViewModel()?.clickActionLiveData?.value = action
    }

    // Static entry point, so the posted deferred work can call it with the fragment.
    companion object {
        @JvmStatic
        fun runDeferredTask(fragment: TabsFragment) {
            // Only while the fragment is added, the TabIconProvider.iconsCache property is read
            // and its value discarded; any effect comes from that read.
            if (fragment.isAdded) TabIconProvider.iconsCache
        }
    }
}
