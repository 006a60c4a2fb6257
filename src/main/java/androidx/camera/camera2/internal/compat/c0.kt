/*
 * Runs one of thirteen unrelated deferred tasks, picked by the integer type, and casts the two
 * untyped values to whatever that task needs. Cases 0 to 5 pass camera or player values to a
 * callback or dispatcher held by instance. Cases 6 to 12 and the default branch work on app UI:
 * they build and attach a tooltip overlay, refresh a timer item, scroll lists, set up a range bar
 * from filter items, show the keyboard, animate item changes and size a bottom sheet. No state is
 * shared between the cases.
 */
package androidx.camera.camera2.internal.compat

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.core.ImageCapture
import androidx.camera.core.t0
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.login.TooltipClickListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.i1
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipController
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipData2
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipTouchListener
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.RangeChangeListener
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipDrawable
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.sushilib.utils.color.ColorBuilder
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ChangeNewViewListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ChangeOldViewListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator.ChangeInfo
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetCallbacks
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.ActivityUtils2
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment

/**
 * run() reads type only once, so each instance runs exactly one case; if instance or argument is
 * not the type that case expects, the cast throws ClassCastException when the task runs, not when
 * it is built.
 */
class c0(
    private val type: Int,
    private val instance: Any,
    private val argument: Any
) : Runnable {
    override fun run() {

        // Any type outside 0 to 12 falls through to the else branch, which treats the pair as a
        // NoneEligibleFragment and a View.
        when (type) {
            0 -> {
                val instance_ = instance as b0.b_2
                val argument_ = argument as CameraDevice
                // Passes the opened CameraDevice on to the onOpened of the callback wrapped by
                // instance.
                instance_.a.onOpened(argument_)
            }
            1 -> {
                val instance_ = instance as ImageCapture.g_2
                val argument_ = argument as t0
                instance_.e.a(argument_)
            }
            2 -> {
                val instance_ = instance as i1.a_2
                val argument_ = argument as Pair<*, *>
                // Unpacks the Pair: first must be a non-null Int, while second may be null.
                instance_.`this$0`.h.h(
                    argument_.first as Int,
                    argument_.second as com.google.android.exoplayer2.source.w.b_2?
                )
            }
            3 -> {
                val instance_ = instance as com.google.android.exoplayer2.audio.n.a_2
                val argument_ = argument as String
                instance_.javaClass
                com.google.android.exoplayer2.util.l0.a
                instance_.b.g0(argument_)
            }
            4 -> {
                val instance_ = instance as AdsMediaSource.b_2
                val argument_ = argument as com.google.android.exoplayer2.source.w.b_2
                instance_.javaClass
                AdsMediaSource.n
                instance_.`this$0`.javaClass
                argument_.b
                throw NullPointerException()
            }
            5 -> {
                val instance_ = instance as com.google.android.exoplayer2.video.m.a_2
                val argument_ = argument as DecoderCounters
                instance_.javaClass
                synchronized(argument_) { }
                val dispatcher = instance_.b
                com.google.android.exoplayer2.util.l0.a
                dispatcher.y2(argument_)
            }
            6 -> {
                val instance_ = instance as View
                val argument_ = argument as String

                // Wraps the anchor view and the message text; the anchor, message and
                // maxWidthRatio used below all come from this object.
                val tooltip = TooltipData2(instance_, argument_)

                val anchorView = tooltip.anchorView
                val context = anchorView.context
                val arrowColor = context.resources.getColor(R.color.sushi_green_500)
                val arrowDrawable = TooltipDrawable(arrowColor, 1)
                val arrowView = ZRoundedImageView(context)
                val arrowWidth = context.resources.getDimensionPixelOffset(R.dimen.dimen_14)
                val arrowHeight = context.resources.getDimensionPixelOffset(R.dimen.dimen_12)
                arrowView.layoutParams = LinearLayout.LayoutParams(arrowWidth, arrowHeight)
                // Moves the arrow right by the size20 dimension, so it sits inside the bubble's
                // left edge rather than at the very corner.
                arrowView.translationX = context.resources.getDimension(R.dimen.size20)
                arrowView.setImageDrawable(arrowDrawable)

                val tooltipView = View.inflate(context, R.layout.menu_filter_tooltip, null)
                val backgroundColor = context.resources.getColor(R.color.sushi_green_500)
                AtomicViewUtils.setRoundedBackground(
                    context.resources.getDimension(R.dimen.sushi_spacing_mini),
                    backgroundColor,
                    tooltipView
                )
                val messageView = tooltipView.findViewById<ZTextView>(R.id.message)
                messageView.text = tooltip.message
                // Caps the message width at a fraction of the screen: for example, a 1080 px
                // screen with maxWidthRatio 0.5 gives 540 px.
                messageView.maxWidth = (ViewUtils.getScreenWidth() * tooltip.maxWidthRatio).toInt()

                // Because the container is vertical and the arrow is added first, the arrow sits
                // above the bubble.
                val container = LinearLayout(context)
                container.orientation = LinearLayout.VERTICAL
                container.addView(arrowView)
                container.addView(
                    tooltipView,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )

                // The tooltip is shown in a hidden overlay on top of the activity's decor view
                val decorView = ActivityUtils2.getActivityFromContext(context)?.window?.decorView
                // The safe cast and the ?. calls mean that when the context has no activity, the
                // overlay is never attached and the listeners receive a null rootView.
                val rootView = decorView as? ViewGroup
                val overlay = FrameLayout(context)
                overlay.addView(container)
                // The overlay is attached hidden; nothing in this case makes it visible.
                overlay.visibility = View.GONE
                rootView?.addView(
                    overlay,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                // A single controller is shared by the touch listener, the click listener and the
                // global layout listener, so all three act on the same tooltip, container and
                // overlay.
                val layoutListener = TooltipController(tooltip, container, overlay)
                overlay.setOnTouchListener(TooltipTouchListener(rootView, overlay, tooltip, layoutListener))
                tooltipView.setOnClickListener(TooltipClickListener(rootView, overlay, tooltip, layoutListener, 1))
                // Registered on the anchor's tree, so it is called on every global layout pass of
                // the anchor's hierarchy, not just once.
                anchorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }
            7 -> {
                val target = instance as BaseCartFragment
                val argument_ = argument as TimerSnippetDataType3
                // Finds the first adapter item that is TimerSnippetDataType3; takeIf turns -1,
                // meaning none was found, into null, and then nothing is tracked or updated.
                val index = target.adapter.items.indexOfFirst {
                    it is TimerSnippetDataType3
                }.takeIf { it >= 0 }
                index?.let { pos ->
                    OrderingUiKitUtils.trackTimerEvent(argument_, "success", null, null, null)
                    // Updates only the first timer item found, using a TimerStateChange(true)
                    // payload.
                    target.adapter.updateItem(pos, TimerSnippetCallbacks.TimerStateChange(true))
                }
            }
            8 -> {
                val cf = instance as MenuTabFragment
                val arg = argument as Int
                // The listener is added before the scroll starts, so it sees the scroll from its
                // first frame.
                cf.recyclerView.addOnScrollListener(cf.scrollListener)
                // The target position must be set before startSmoothScroll; if layoutManager is
                // null, no scroll happens but the listener has still been added.
                cf.smoothScroller.targetPosition = arg
                cf.recyclerView.layoutManager?.startSmoothScroll(cf.smoothScroller)
            }
            9 -> {
                val target = instance as FilterV14Fragment
                val filterContainer = argument as FilterObject.FilterContainer

                val filterItemList = filterContainer.filterItemList
                // A null item list counts as zero items.
                val totalCount = filterItemList?.size ?: 0

                // The range bar is shown only when there are at least three items; with two or
                // fewer, the container is hidden.
                if (totalCount > 2) {
                    val seekBar = target.rangeBar

                    // If rangeBar is null, its setup is skipped, but the title and container
                    // visibility below are still set.
                    if (seekBar != null) {
                        seekBar.reset()
                        seekBar.shouldDrawMinAndMax = true
                        seekBar.invalidate()
                        seekBar.setPitstopsEnabled(true)
                        seekBar.setLineThickness(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                        seekBar.setThumbSize(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
                        seekBar.setThumbEnabled(true)
                        seekBar.setThumbColor(ResourceUtils.getColorFromAttr(R.attr.themeColor400))
                        seekBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        seekBar.setTypeFace(target.typeface)
                        seekBar.setPitstopCount(totalCount)

                        val labels = HashMap<Int, String>()
                        val seekBarRangeColorMap: HashMap<Int, Int> = HashMap<Int, Int>()
                        // Int.MIN_VALUE marks an index that has not been found yet.
                        var firstAppliedIndex = Int.MIN_VALUE
                        var lastAppliedIndex = Int.MIN_VALUE

                        // Pitstops are numbered from 1, so pitstop i is list item i - 1.
                        for (index in 1..totalCount) {
                            val filterItem = filterItemList?.get(index - 1)
                            // The first applied item sets firstAppliedIndex and each later one
                            // overwrites lastAppliedIndex: applied items at pitstops 2, 4 and 5
                            // give 2 and 5, while a single applied item leaves lastAppliedIndex
                            // unset.
                            if (filterItem != null && filterItem.isApplied) {
                                if (firstAppliedIndex == Int.MIN_VALUE) {
                                    firstAppliedIndex = index
                                } else {
                                    lastAppliedIndex = index
                                }
                            }
                            // A missing item or missing text gives an empty label.
                            labels.put(index, filterItem?.textData?.text ?: "")
                            val colorBuilder = ColorBuilder(target.requireContext())
                            colorBuilder.color = filterItem?.activeColorData?.type ?: ""
                            // The tint string is parsed as a decimal int, so a non-numeric tint
                            // throws NumberFormatException; a null tint gives 0.
                            colorBuilder.tint = filterItem?.activeColorData?.tint?.let { Integer.parseInt(it) } ?: 0
                            seekBarRangeColorMap.put(index, colorBuilder.build())
                        }
                        // Without two distinct applied items the whole range is selected
                        if (firstAppliedIndex == Int.MIN_VALUE || lastAppliedIndex == Int.MIN_VALUE ||
                            firstAppliedIndex >= lastAppliedIndex
                        ) {
                            // For example, 5 items with none applied select pitstops 1 to 5.
                            lastAppliedIndex = totalCount
                            firstAppliedIndex = 1
                        }
                        // A start or end index already stored on the fragment is kept while it is
                        // positive; only zero or negative values are replaced by the applied
                        // indices.
                        target.startIndex = target.startIndex.takeIf { it > 0 } ?: firstAppliedIndex
                        target.endIndex = target.endIndex.takeIf { it > 0 } ?: lastAppliedIndex

                        seekBar.setMinRestrictedValue(2)
                        seekBar.setPitstopLabels(labels)
                        seekBar.setRangeColor(seekBarRangeColorMap)
                        // The range is applied after the labels and colours, using the indices
                        // just chosen.
                        seekBar.setRange(target.startIndex, target.endIndex)
                        target.rangeValueView?.text = target.getRangeText(
                            target.endIndex,
                            totalCount,
                            filterItemList
                        )
                        // The listener receives the same item list that was used to build the
                        // labels.
                        seekBar.setRangeListener(RangeChangeListener(target, filterItemList))
                    }
                    target.titleView?.text = filterContainer.textData?.text ?: ""
                    // When rangeBar is non-null, this overwrites the text set above, using
                    // realEndValue - 1 instead of endIndex.
                    target.rangeBar?.let { rangeBar ->
                        target.rangeValueView?.text =
                            target.getRangeText(
                                rangeBar.realEndValue - 1,
                                totalCount,
                                filterItemList
                            )
                    }
                    // With more than two items, the container is shown even if rangeBar was null.
                    target.rangeContainer?.visibility = View.VISIBLE
                } else {
                    target.rangeContainer?.visibility = View.GONE
                }
            }
            10 -> {
                val target = instance as GenericLocationSearchBottomSheet
                val ctx = argument as Context
                val currentFragment: Fragment? = if (target.isAdded) target else null
                // The return exits run() without focusing the search bar when the sheet is
                // detached or its activity is finishing or destroyed.
                if (currentFragment == null || currentFragment.activity == null || currentFragment.activity!!.isFinishing || currentFragment.activity!!.isDestroyed) {
                    return
                }
                // The field is focused first because showSoftInput acts on the focused view.
                target.searchBar?.setEditTextFocus(true)
                (ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    target.searchBar?.editText,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
            11 -> {
                val target = instance as FeedbackFragment
                val position = argument as Int
                val fragment: Fragment? = if (target.isAdded) target else null
                // This is the same attached and live-activity guard as in case 10, applied before
                // touching recyclerView.
                if (fragment == null || fragment.activity == null || fragment.activity!!.isFinishing || fragment.activity!!.isDestroyed) {
                    return
                }
                target.recyclerView.smoothScrollToPosition(position)
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val target = instance as ArrayList<ChangeInfo>
                val ctx = argument as SqueezeItemAnimator

                for (changeInfo in target) {
                    val oldView = changeInfo.oldHolder?.itemView
                    val newView = changeInfo.newHolder?.itemView
                    val changeAnimations = ctx.changeAnimations
                    val duration = ctx.changeDuration
                    if (oldView != null) {
                        // The old view slides back to zero translation and fades to alpha 0 over
                        // changeDuration, and its holder is recorded in changeAnimations while the
                        // animation runs.
                        val oldViewAnimation = oldView.animate().setDuration(duration)
                        changeInfo.oldHolder?.let { changeAnimations.add(it) }
                        oldViewAnimation.translationX(0f)
                        oldViewAnimation.translationY(0f)
                        oldViewAnimation.alpha(0f)
                            .setListener(ChangeOldViewListener(ctx, changeInfo, oldViewAnimation, oldView))
                            .start()
                    }
                    if (newView != null) {
                        // The new view returns to zero translation and fades in to alpha 1 over
                        // the same duration.
                        val newViewAnimation = newView.animate()
                        changeInfo.newHolder?.let { changeAnimations.add(it) }
                        newViewAnimation.translationX(0f).translationY(0f).setDuration(duration).alpha(1f)
                            .setListener(ChangeNewViewListener(ctx, changeInfo, newViewAnimation, newView))
                            .start()
                    }
                }

                // Once every animation has started, the batch is emptied and dropped from
                // changesList.
                target.clear()
                ctx.changesList.remove(target)
            }
            else -> {
                val target = instance as NoneEligibleFragment
                val draggableView = argument as View

                val currentFragment: Fragment? = if (target.isAdded) target else null

                (currentFragment?.activity)?.let { fragmentActivity ->
                    if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) {
                        return
                    }
                    // Without bottomSheetData the ratio is 0.25: a 2000 px screen plus an
                    // additionalView measured at 120 px gives 500 + 120 = 620 px.
                    val factor = target.bottomSheetData?.heightRatio ?: 0.25
                    val maxHeight =
                        (currentFragment.getResources().getDisplayMetrics().heightPixels * factor).toInt() +
                            (target.additionalView?.measuredHeight ?: 0)
                    val parent = draggableView.parent as View
                    // BottomSheetBehavior.from throws IllegalArgumentException unless the parent's
                    // layout params are CoordinatorLayout params holding a BottomSheetBehavior.
                    val behavior =
                        BottomSheetBehavior.from(
                            parent
                        )
                    // The peek height is applied without animation.
                    behavior?.setPeekHeight(maxHeight, false)
                    val params = draggableView.layoutParams
                    // Layout params are reassigned only when the height differs, which avoids a
                    // needless layout request.
                    if (params != null && params.height != maxHeight) {
                        params.height = maxHeight
                        draggableView.layoutParams = params
                    }
                }
            }
        }

    }
}
