/*
 * Builds a floating menu control: a button that slides open a side list of menu sections, a tab
 * rail of the same sections, and a sticky section header pinned above the list. FabViews owns the
 * child views and the open or closed state of the list. The outer class wires the RecyclerView,
 * adapter, tab listener and sticky decoration. setupView must run before setList, because
 * setupAdapter at its end creates the adapter only once a click listener is set. Tab taps report
 * the chosen section to the listener, and highlightItem marks the matching row and syncs the tab
 * rail, with suppressHighlight keeping a tab-driven change from selecting the tab a second time.
 */
package com.library.zomato.ordering.fab

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.application.zomato.R
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderDecoration
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.MaxHeightRecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteractionListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

/**
 * Both constructors call initViews, so inflation from code or from XML has the child views ready
 * before setupView.
 */
class MenuFabV2 : FrameLayout {
    /**
     * Assigned in initViews during construction; later code still reaches it through safe calls.
     */
    var views: FabViews? = null
    private var adapter: UniversalAdapter? = null
    /**
     * Receives section, header and visibility events; set by setupView and required by
     * setupAdapter.
     */
    private var clickListener: MenuFab.FabClickListener? = null
    private var animator: ObjectAnimator? = null
    /**
     * Adapter position last highlighted or last chosen from a tab; a tab tap at this same position
     * is ignored.
     */
    private var highlightedPosition = 0
    /**
     * Set by a tab tap so the next highlightItem call updates rows without calling selectTab on
     * the rail; highlightItem clears it after any pass with an adapter.
     */
    private var suppressHighlight = false
    val mainHandler = Handler(Looper.getMainLooper())
    private var stickyHeader: StickyHeadContainer? = null
    /**
     * Feeds the scroll direction to the sticky header callback through isListScrollingUp.
     */
    private val scrollListener = ScrollDirectionListener()
    /**
     * Becomes true once the sticky header has had its first delayed reveal; after that, data
     * changes show it directly.
     */
    private var isStickyShown = false
    /**
     * Gates that first reveal: while false, onDataChanged does not change the sticky header's
     * visibility until isStickyShown is set.
     */
    var shouldShowOnLoad = false
    private var stickyShadow: View? = null
    /**
     * Binder for the sticky header view, built lazily the first time a section row reaches the
     * sticky slot.
     */
    private var fabHeaderHolder: FabSnippet? = null
    private var headerView: ConstraintLayout? = null

    /**
     * Walks every adapter item, marking the row whose menuId equals highlightIdentifier and
     * unmarking the rest. For a FabListDataV2 section the match is searched among its subListItem;
     * for a FabListData row it is the row's own menuId. For example, with sections at 0 and 1 and
     * the id inside section 1, section 0 is collapsed, section 1 expanded, and the rail selects
     * tab 1 unless suppressHighlight is set. Does nothing while the adapter is null.
     */
    fun highlightItem(highlightIdentifier: String) {
        // An empty id leaves every row and suppressHighlight untouched.
        if (TextUtils.isEmpty(highlightIdentifier)) {
            return
        }
        if (adapter != null) {
            for (i in 0 until adapter!!.itemCount) {
                val dataAtI = adapter?.getItem(i) as UniversalRvData?
                if (dataAtI is MenuFab.FabListDataV2) {
                    // Comparing the found child's menuId to the id turns a missing match, which is
                    // null, into false.
                    dataAtI.expanded = dataAtI.subListItem?.firstOrNull {
                        it.menuId == highlightIdentifier
                    }?.menuId == (highlightIdentifier)
                    dataAtI.collapsed = !dataAtI.expanded

                    val selectedItem = dataAtI.subListItem?.firstOrNull {
                        it.menuId == (highlightIdentifier)
                    }
                    selectedItem?.expanded = dataAtI.expanded

                    // No child matches: every child is unhighlighted and the row is always
                    // redrawn.
                    if (null == selectedItem) {
                        dataAtI.subListItem?.forEach { it.isHighlighted = false }
                        adapter?.notifyItemChanged(i)
                    } else if (selectedItem.isHighlighted != (dataAtI.expanded)) {
                        selectedItem.isHighlighted = dataAtI.expanded
                        adapter?.notifyItemChanged(i)
                        // selectTab takes the adapter position i as the tab index, so the rail
                        // must list sections in the same order as the adapter.
                        if (selectedItem.isHighlighted && !suppressHighlight) {
                            highlightedPosition = i
                            views?.tabSnippet?.selectTab(i)
                        }
                    }
                } else if (dataAtI is MenuFab.FabListData) {
                    dataAtI.expanded = dataAtI.menuId == (highlightIdentifier)
                    if (dataAtI.isHighlighted != (dataAtI.expanded)) {
                        dataAtI.isHighlighted = dataAtI.expanded
                        adapter?.notifyItemChanged(i)
                        if (dataAtI.isHighlighted && !suppressHighlight) {
                            highlightedPosition = i
                            views?.tabSnippet?.selectTab(i)
                        }
                    }
                }
            }
            // Cleared after the whole pass, so one suppression covers exactly one highlightItem
            // call.
            suppressHighlight = false
        }
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    /**
     * Inflates menu_fab_v2 with attachToRoot true, so the returned root is this FrameLayout, and
     * caches the child views; no listener or adapter is set here.
     */
    private fun initViews() {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.menu_fab_v2, this, true)
        val storeViews = FabViews(rootView)
        views = storeViews

        stickyHeader = rootView.findViewById<StickyHeadContainer>(R.id.fabStickyHeaderContainer)
        stickyShadow = rootView.findViewById<View>(R.id.fab_sticky_shadow)

        headerView = rootView.findViewById<ConstraintLayout>(R.id.sticky_fab_header_view)
    }

    /**
     * Builds the adapter from two renderers that share one FabClickHandler and the widths from
     * FabLayoutHelper. With no clickListener it does nothing and the list keeps no adapter.
     */
    private fun setupAdapter() {
        if (clickListener != null) {
            val renderers = arrayListOf(
                ImageTextSnippetBinder(
                    FabClickHandler(
                        this,
                        clickListener!!
                    ), FabLayoutHelper.getItemWidth(), FabLayoutHelper.itemSpacing
                ),
                SectionHeaderViewHolder(
                    FabClickHandler(
                        this,
                        clickListener!!
                    ), FabLayoutHelper.getItemWidth(), FabLayoutHelper.itemSpacing
                )
            )

            adapter = UniversalAdapter(renderers).apply {
                diffCallback = FabListDiffCallback()
            }
            views?.fabList?.adapter = adapter
        }
    }

    /**
     * An empty list hides the list view but leaves the adapter's previous items in place; a
     * non-empty list shows it and replaces them.
     */
    fun setList(fabListData: List<MenuFab.FabListData>) {
        if (ListUtils.isCollectionEmpty(fabListData)) {
            views?.fabList?.setVisibility(GONE)
        } else {
            views?.fabList?.setVisibility(VISIBLE)
            adapter?.updateItems(fabListData, true)
        }
    }

    /**
     * A null argument hides the tab rail; otherwise it is shown and bound.
     */
    fun setTabSnippetType5Data(data: TabSnippetType5Data?) {
        data?.let {
            views?.tabSnippet?.setVisibility(VISIBLE)
            views?.tabSnippet?.setData(data)
        } ?: run {
            views?.tabSnippet?.setVisibility(GONE)
        }
    }

    /**
     * Only toggles the button: true hides it, false shows it.
     */
    fun setupFabAnimateOnScroll(canScroll: Boolean) {
        if (canScroll) {
            views?.fabButton?.setVisibility(GONE)
        } else {
            views?.fabButton?.setVisibility(VISIBLE)
        }
    }

    /**
     * One-time wiring that must come before setList: sizes the list and sticky header to the fab
     * width, adds scroll listeners, gradients, a height cap, the tab listener and the sticky
     * decoration, then builds the adapter. A second call would add the scroll listeners and the
     * decoration again.
     */
    fun setupView(fabClickListener: MenuFab.FabClickListener) {
        this.clickListener = fabClickListener
        views?.clickListener = fabClickListener

        views?.fabList?.layoutManager = LinearLayoutManager(context)
        // With no item animator, highlight changes redraw rows in place without the default change
        // animation.
        views?.fabList?.itemAnimator = null
        views?.fabList?.layoutParams?.width = FabLayoutHelper.getFabWidth()
        stickyHeader?.layoutParams?.width = FabLayoutHelper.getFabWidth()
        stickyHeader?.requestLayout()
        views?.fabList?.addOnScrollListener(scrollListener)
        // Once scrolling stops, each gradient shows only while content lies beyond that edge:
        // canScrollVertically(-1) checks the top, (1) the bottom.
        views?.fabList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    views?.topGradient?.setVisibility(
                        if (!recyclerView.canScrollVertically(-1)
                        ) GONE else VISIBLE
                    )
                    views?.bottomGradient?.setVisibility(
                        if (!recyclerView.canScrollVertically(1)) GONE else VISIBLE
                    )
                }
            }
        })
        views?.topGradient?.layoutParams?.width = FabLayoutHelper.getFabWidth()
        views?.bottomGradient?.layoutParams?.width = FabLayoutHelper.getFabWidth()
        views?.topGradient?.let {
            AtomicViewUtils.setGradientBackground(
                it,
                intArrayOf(
                    R.color.sushi_white,
                    R.color.color_transparent
                ),
                GradientDrawable.Orientation.TOP_BOTTOM,
                6,
            )
        }
        views?.bottomGradient?.let {
            AtomicViewUtils.setGradientBackground(
                it,
                intArrayOf(
                    R.color.sushi_white,
                    R.color.color_transparent
                ),
                GradientDrawable.Orientation.BOTTOM_TOP,
                6,
            )
        }
        // Both gradients start hidden until the first scroll comes to rest.
        views?.topGradient?.setVisibility(GONE)
        views?.bottomGradient?.setVisibility(GONE)

        AtomicViewUtils.setMargins(
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            0,
            views?.fabListHolder
        )

        (views?.fabList as? MaxHeightRecyclerView)
            ?.setMaxHeight((ViewUtils.getScreenHeight() * 60) / (100))

        // Only the tab click callback does anything; the others are left empty.
        views?.tabSnippet?.setListener(object : TabSnippetInteractionListener {
            override fun onTabLayoutScrolled(i: Int) {
            }

            override fun showTooltip(tooltipData: TooltipActionData, i: Int, view: View?) {
            }

            override fun onTabSnippetItemUnSelected(
                baseTabSnippetData: BaseTabSnippet,
                baseTabSnippetItem: BaseTabSnippetItem?
            ) {
            }

            // Resolves the tapped tab to the adapter row at pos (0 when null) and, for a section,
            // to its first child; if nothing resolves, the tap is only tracked.
            override fun onTabSnippetItemClicked(
                data: BaseTabSnippet,
                baseTabSnippetItem: BaseTabSnippetItem?,
                pos: Int?
            ) {
                // Tracking runs before any check, so taps that end up ignored are still logged.
                com.library.zomato.jumbo2.tables.MenuFabRailTracking(null, baseTabSnippetItem?.id, "tap").track()
                // A section tab maps to the first item of its sub list
                val dataAtI = (adapter?.getItem(pos ?: 0) as UniversalRvData?).let {
                    if (it is MenuFab.FabListDataV2) {
                        it.subListItem?.let { it1 ->
                            ArrayUtils.getSafely(
                                0,
                                it1
                            )
                        }
                    } else {
                        it
                    }
                } ?: return

                // A tap on the position already highlighted changes nothing.
                if (null != pos && highlightedPosition != pos) {
                    // Set before the listener is told, so a highlightItem call that follows skips
                    // selectTab on the rail the user just tapped.
                    suppressHighlight = true
                    (dataAtI as? MenuFab.FabListData?)?.let {
                        fabClickListener.onSubItemSelected(it, pos)
                    }

                    (dataAtI as? MenuFab.FabListDataV2?)?.let {
                        // The header index is one-based: a tap on pos 2 reports 3.
                        fabClickListener.onHeaderChanged(
                            pos + 1,
                            it.subListItem?.let { it1 ->
                                ArrayUtils.getSafely(
                                    0,
                                    it1
                                )
                            }?.title
                        )
                    } ?: run {
                        // Reached when dataAtI is not a FabListDataV2; the row's own title is
                        // reported.
                        fabClickListener.onHeaderChanged(
                            pos + 1,
                            (dataAtI as? MenuFab.FabListData?)?.title
                        )
                    }

                    // Recorded so a second tap on the same tab is ignored.
                    highlightedPosition = pos
                }
            }
        })

        // Pins FabListDataV2 rows into stickyHeader as the list scrolls; the callback keeps the
        // offset at 0, never animates, and takes the direction from scrollListener.
        val stickyConfig = stickyHeader?.let {
            StickyHeaderDecoration(
                it,
                "MIXED_PILLS",
                false,
                listOf(MenuFab.FabListDataV2::class.java),
                object : StickyHeaderHelper.Callback {
                    override fun getStickyHeaderOffset(pos: Int): Int = 0

                    override fun isStickyHeaderEnabled(): Boolean = true

                    override fun shouldAnimateStickyHeader(): Boolean = false

                    override fun isListScrollingUp(): Boolean = scrollListener.isScrollingUp

                    override fun shouldUpdateOnScroll(): Boolean = true

                    override fun shouldShowStickyHeader(): Boolean = true
                }
            )
        }

        stickyConfig?.let {
            views?.fabList?.addItemDecoration(stickyConfig)
        }

        stickyHeader?.setDataCallback(stickyCallback)

        // Runs after clickListener was stored at the top of this method, which setupAdapter needs.
        setupAdapter()
    }

    /**
     * Receives the adapter position now in the sticky slot: a section row is shown in the pinned
     * header, and any other row hides the header, its shadow and the snippet.
     */
    private val stickyCallback = object : StickyHeadContainer.DataCallback {
        override fun onDataChanged(pos: Int) {
            val dataAtI = adapter?.getItem(pos) as UniversalRvData?
            if (dataAtI is MenuFab.FabListDataV2) {
                // Built once over headerView; FabClickHandler gets clickListener as it stands, so
                // setupView should already have run.
                if (null == fabHeaderHolder) {
                    fabHeaderHolder = headerView?.let {
                        FabSnippet(
                            it,
                            FabClickHandler(this@MenuFabV2, clickListener),
                            FabLayoutHelper.getItemWidth(),
                            FabLayoutHelper.itemSpacing
                        )
                    }
                }

                if (!isStickyShown) {
                    // The first time, the sticky header is revealed with a delayed animation
                    if (shouldShowOnLoad) {
                        // Set before showing, so later calls skip the animation and show the
                        // header directly.
                        isStickyShown = true

                        stickyHeader?.setVisibility(VISIBLE)
                        stickyShadow?.setVisibility(VISIBLE)
                        fabHeaderHolder?.snippetView?.setVisibility(VISIBLE)
                        stickyHeader?.let {
                            AnimatorUtil.AnimatorUtilHelper.createAnimator(
                                it,
                                300L,
                                0F
                            ).apply {
                                // Waits a further 300 ms before the animator starts.
                                startDelay = 300L
                                start()
                            }
                        }
                    }
                } else {
                    stickyHeader?.setVisibility(VISIBLE)
                    stickyShadow?.setVisibility(VISIBLE)
                    fabHeaderHolder?.snippetView?.setVisibility(VISIBLE)
                }

                // Binds a copy of the section row, so the adapter's item is not changed; the
                // header data and first child menu id carry over and the other positional values
                // are fixed for the pinned form.
                fabHeaderHolder?.setData(
                    dataAtI.copy(
                        dataAtI.menuFabHeaderItemData,
                        null,
                        true,
                        false,
                        false,
                        true,
                        false,
                        dataAtI.firstItemMenuID
                    )
                )
            } else {
                stickyHeader?.setVisibility(GONE)
                fabHeaderHolder?.snippetView?.setVisibility(GONE)
                stickyShadow?.setVisibility(GONE)
            }
        }

        // Only hiding is handled here; a true value leaves visibility to onDataChanged.
        override fun onStickyStateChanged(isVisible: Boolean) {
            if (!isVisible) {
                stickyHeader?.setVisibility(GONE)
                fabHeaderHolder?.snippetView?.setVisibility(GONE)
                stickyShadow?.setVisibility(GONE)
            }
        }
    }

    /**
     * Uses fabListHolder visibility as the open or closed state; the container's click handler is
     * swapped when the list opens and put back by reset.
     */
    class FabViews(val root: View) {
        /**
         * Supplies the button text and images; when null, reset falls back to a string and
         * updateButtonImage to icon-font glyphs.
         */
        var buttonData: MenuFabButtonData? = null
        val fabButton = root.findViewById<ZTextView>(R.id.fabButton)
        val fabButtonContainer = root.findViewById<ViewGroup>(R.id.fabButtonContainer)
        val fabButtonBg = root.findViewById<View>(R.id.fab_button_bg)
        val fabList = root.findViewById<View>(R.id.fab_list) as RecyclerView
        val topGradient = root.findViewById<View>(R.id.fab_list_top_gradient)
        val bottomGradient = root.findViewById<View>(R.id.fab_list_bottom_gradient)
        val fabListHolder = root.findViewById<View>(R.id.fab_list_holder)
        val fabShadow = root.findViewById<View>(R.id.layout_fab_shadow)
        val tabSnippet = root.findViewById<View>(R.id.tabSnippetType5) as? BaseTabSnippetView
        val fabButtonImage = root.findViewById<ZRoundedImageView>(R.id.fab_button_image)

        var clickListener: MenuFab.FabClickListener? = null
        /**
         * Decides by current list visibility: an open list closes through reset and root stops
         * taking clicks; a closed list opens and root takes clicks.
         */
        val onContainerClick: () -> Unit = {
            if (fabListHolder.visibility == View.VISIBLE) {
                clickListener?.onFabVisibilityChanged(false)
                reset {
                    root.isClickable = false
                }
            } else {
                root.isClickable = true
                toggleVisibility(true, null)
            }
        }

        init {
            fabButtonContainer.setOnClickListener {
                onContainerClick()
            }
            // Closing from the shadow also restores the button text, image and opening click
            // through reset.
            fabShadow?.setOnClickListener {
                toggleVisibility(false, null)
                reset {

                }
                clickListener?.onFabVisibilityChanged(false)
            }
        }

        /**
         * Slides the list holder from the right over 300 ms; runnable, if given, goes to a
         * TransitionCompletionListener on the transition. Hiding uses INVISIBLE, so the holder
         * keeps its layout space.
         */
        fun toggleVisibility(shouldShow: Boolean, runnable: Runnable?) {
            val transition = Slide(Gravity.RIGHT).apply {
                setDuration(300L)
            }

            fabListHolder?.let {
                // beginDelayedTransition has to run before the visibility change below for that
                // change to be animated.
                TransitionManager.beginDelayedTransition(it as ViewGroup, transition.also {
                    it.addListener(TransitionCompletionListener(runnable))
                })
            }

            if (shouldShow) {
                fabListHolder?.setVisibility(View.VISIBLE)
                // While the list is open, a tap on the button closes it; reset puts the opening click back.
                fabButtonContainer.setOnClickListener(com.application.zomato.subscription.view.MultiTargetClickListener(this, 7))
                // false picks the expanded-state image or the cross glyph.
                updateButtonImage(false)
                clickListener?.onFabVisibilityChanged(true)
            } else {
                fabListHolder?.setVisibility(View.INVISIBLE)
                clickListener?.onFabVisibilityChanged(false)
            }
        }

        /**
         * Returns the control to its closed form: list closed, opening click handler restored,
         * text and image set to the collapsed state.
         */
        fun reset(runnable: Runnable?) {
            root.isClickable = false
            toggleVisibility(false, runnable)
            fabButtonContainer.setOnClickListener {
                onContainerClick()
            }
            // Falls back to the browse_order_menu string when buttonData or its text is null.
            fabButton?.setText(buttonData?.text ?: ResourceUtils.getString(R.string.browse_order_menu))
            updateButtonImage(true)
        }

        /**
         * show true picks the collapsed form, false the expanded form. With image data, the text
         * icon is cleared and the image set through AtomicViewUtils; without it, the image view is
         * hidden and an icon-font glyph is used.
         */
        fun updateButtonImage(show: Boolean) {
            val fabButtonImageData = buttonData?.fabImageData
            if (fabButtonImageData != null) {
                val imageData = if (show)
                    fabButtonImageData.collapseStateImage
                else
                    fabButtonImageData.expandStateImage
                fabButton.setTextDrawableStart(null)
                AtomicViewUtils.setImageData(fabButtonImage, imageData, 0.75f)
            } else {
                fabButtonImage.visibility = View.GONE
                if (show)
                    fabButton.setTextDrawableStart(ResourceUtils.getString(R.string.icon_font_fork_spoon))
                else
                    fabButton.setTextDrawableStart(ResourceUtils.getString(R.string.icon_font_cross))
            }
        }
    }

    companion object {
        const val MAX_INDEX = 0
    }
}
