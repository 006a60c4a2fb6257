/*
 * Holds an integer kind and two untyped values. When run, it casts both values to the types that
 * kind expects and performs one action with them: handing a camera SurfaceRequest to a provider,
 * running a task and then advancing a TransactionExecutor, sizing or scrolling views, filling a
 * filter range bar, refreshing one list row, switching a tab strip, or resuming payment polling.
 * The poster must pair each kind with values of the matching types, or run fails with
 * ClassCastException. Branches share no state beyond the objects passed in.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package androidx.camera.core

import android.view.View
import android.widget.LinearLayout

import androidx.camera.view.PreviewView
import androidx.room.TransactionExecutor

import com.application.zomato.R
import com.application.zomato.faq.views.GenericFaqToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.viewholders.BundledSectionViewHolder
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.FilterRangeListener
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.TabSnippetListener
import com.zomato.sushilib.utils.color.ColorBuilder
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

/** Runs one of several posted actions, selected by [kind]. */
class e1(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        // Kind 4 has no branch of its own, so it and every other unlisted kind fall through to the
        // final else branch.
        when (kind) {
            // Kind 0 needs first to be a Preview.SurfaceProvider and second the SurfaceRequest
            // handed straight to it.
            0 -> (first as Preview.SurfaceProvider).onSurfaceRequested(second as SurfaceRequest)
            1 -> {
                val provider = first as PreviewView.a
                val request = second as SurfaceRequest
                // The request goes to the mSurfaceProvider reached through the cast object's
                // this$0 field, which is read when the runnable runs, not when it is posted.
                provider.`this$0`.mSurfaceProvider.onSurfaceRequested(request)
            }
            2 -> {
                val command = first as Runnable
                val executor = second as TransactionExecutor
                // scheduleNext sits in finally, so the executor moves on to its next queued task
                // even when command throws; without it one failing task would stall the queue.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            3 -> {
                val toolbar = first as GenericFaqToolbar
                val data = second as ZTimelineProgressStepperData
                toolbar.progressStepper.setData(data)
            }
            5 -> {
                val fragment = first as GoldPlanBottomSheetFragment
                val height = (second as View).height
                // The peek height follows the second view's current height. Before that view is
                // laid out, height reads 0, so this must run after layout.
                GoldPlanBottomSheetFragment.updatePeekHeight(fragment.behavior, height)
            }
            6 -> {
                val viewHolder = first as BundledSectionViewHolder
                val horizontalLinearLayout = second as LinearLayout
                val sectionData = viewHolder.sectionData
                val list = sectionData?.itemsList
                // position stays 0 when sectionData or its list is null or no item is selected, so
                // the scroll then goes to the start.
                var position = 0
                if (sectionData != null && list != null) {
                    // The loop stops at the first selected item, so with several selected the
                    // earliest one wins.
                    loop0@ for ((index, item) in list.withIndex()) {
                        if (item.isSelected) {
                            position = index
                            break@loop0
                        }
                    }
                }
                // Scroll so that the selected item starts at the left edge.
                var xPos = 0
                // Sums the measured widths of the children before the selected one. For example,
                // widths 100 and 120 with the selected item at index 2 give xPos 220. This needs a
                // measured child for each index below position.
                for (index2 in 0 until position) {
                    xPos += horizontalLinearLayout.getChildAt(index2).measuredWidth
                }
                viewHolder.scrollView.smoothScrollTo(xPos, 0)
            }
            7 -> {
                val view = first as View
                val inputTextBottomSheet = second as InputTextBottomSheet
                // The peek height is the smaller of the view's height and the capped share of
                // screen height. For example, a 1500px view on a 2000px screen with fraction 0.6
                // gets min(1500, 1200) = 1200.
                val p = Math.min(view.height, (ViewUtils.getScreenHeight() * inputTextBottomSheet.maxHeightFraction).toInt())
                (view.parent as View).let { BottomSheetBehavior.from(it) }.setPeekHeight(p, false)
                // The view's own height is set to the same value, so the view and the sheet's
                // collapsed height agree.
                view.layoutParams.height = p
            }
            8 -> {
                val fragment = first as DiningFilterFragment
                val container = second as FilterObject.FilterContainer
                val filterItemList = container.filterItemList
                val size = filterItemList?.size ?: 0
                // The range bar is only built for more than two items. With two or fewer, or a
                // null list, the whole filter container is hidden.
                if (size > 2) {
                    // This inner size starts as the item count and is later reused as the pitstop
                    // to select.
                    var size = filterItemList?.size ?: 0
                    var selectedIndex = -1
                    fragment.rangeBar?.let { bar ->
                        bar.clear()
                        bar.useThumb = true
                        bar.invalidate()
                        bar.setShowPitstops(true)
                        bar.setShowLabels(true)
                        bar.setLineThickness(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                        bar.setThumbSize(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
                        bar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                        bar.setTypeFace(fragment.typeface)
                        bar.setPitstopCount(size)
                        val pitstopList = HashMap<Int, String>()
                        val rangeColors = HashMap<Int, Int>()
                        if (1 <= size) {
                            // Pitstops are numbered from 1, so pitstop d shows item d-1. An item
                            // counts as selected if it is applied or if its key equals the
                            // previously selected item's key. A later match overwrites an earlier
                            // one, so the last match wins.
                            for (d in 1..size) {
                                val item = filterItemList?.get(d - 1)
                                if (item != null && item.isApplied) {
                                    fragment.selectedFilterItem = item
                                    selectedIndex = d
                                } else if (item?.key != null && item.key == fragment.selectedFilterItem?.key) {
                                    fragment.selectedFilterItem = item
                                    selectedIndex = d
                                }
                                // A missing item text gives an empty label, and a missing colour
                                // type or tint falls back to an empty type and a tint of 0 before
                                // the colour is built.
                                pitstopList[d] = item?.textData?.text ?: ""
                                val colorBuilder = ColorBuilder(fragment.requireContext())
                                colorBuilder.color = item?.activeColorData?.type ?: ""
                                colorBuilder.tint = if (item != null) item.activeColorData?.tint?.toInt() ?: 0 else 0
                                rangeColors[d] = colorBuilder.build()
                            }
                        }
                        // Without a matching item the last pitstop is selected, else the matched one.
                        if (selectedIndex == -1) {
                            // For example, with four items and no match, the item at index 3
                            // becomes selected and pitstop 4 stays chosen; if item 2 had matched,
                            // size becomes 2 and pitstop 2 is chosen.
                            fragment.selectedFilterItem = filterItemList?.let { CollectionUtils.safeGet(size - 1, it) as FilterObject.FilterItem? }
                        } else {
                            size = selectedIndex
                        }
                        val startValue = 2
                        bar.setMinRestrictedValue(startValue)
                        bar.setPitstopLabels(pitstopList)
                        bar.setRangeColor(rangeColors)
                        bar.setSelectedPitstop(size)
                        val firstKey = filterItemList?.let { CollectionUtils.safeGet(0, it) as FilterObject.FilterItem? }?.key ?: ""
                        // The listener gets the full item list, the fragment and the first item's
                        // key, or an empty key when there is no first item.
                        bar.setSingleRangeListener(FilterRangeListener(filterItemList, fragment, firstKey))
                    }
                    fragment.titleView?.setText(container.textData?.text ?: "")
                    // Shows the selected item's text followed by a space and a plus sign. This
                    // reads selectedFilterItem after the rangeBar block, so when rangeBar is null
                    // it shows whatever was selected before.
                    fragment.selectedValueView?.let { it.text = "${fragment.selectedFilterItem?.textData?.text ?: ""} +" }
                    fragment.filterContainerView?.visibility = View.VISIBLE
                } else {
                    fragment.filterContainerView?.visibility = View.GONE
                }
            }
            9 -> {
                // first may be null, in which case nothing is refreshed.
                val position = first as Int?
                val fragment = second as LocationSearchFragment
                if (position != null) {
                    val intValue = position.toInt()
                    // Only the row at that adapter position is rebound; a null adapter skips the
                    // call.
                    fragment.adapter?.notifyItemChanged(intValue)
                }
            }
            10 -> {
                val activity = first as RestaurantActivity
                val baseTabSnippet = second as BaseTabSnippet?
                val restaurantFragment = activity.restaurantFragment
                if (restaurantFragment != null) {
                    val baseTabSnippetView = restaurantFragment.tabSnippetView
                    if (baseTabSnippetView != null) {
                        // A non-null snippet with at least one item shows the app bar and tab
                        // strip and hides the collapsing toolbar; a null or empty snippet does the
                        // reverse.
                        if (baseTabSnippet != null && !CollectionUtils.isNullOrEmpty(baseTabSnippet.items)) {
                            restaurantFragment.appBarLayout?.visibility = View.VISIBLE
                            restaurantFragment.collapsingToolbarLayout?.visibility = View.GONE
                            baseTabSnippetView.setListener(TabSnippetListener(restaurantFragment))
                            baseTabSnippetView.setData(baseTabSnippet)
                            baseTabSnippetView.visibility = View.VISIBLE
                        } else {
                            restaurantFragment.appBarLayout?.visibility = View.GONE
                            restaurantFragment.collapsingToolbarLayout?.visibility = View.VISIBLE
                            baseTabSnippetView.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                // Reached by kind 4 and every kind not matched above. first must be a
                // PremiumCheckoutFragment and second an optional callback.
                val fragment = first as PremiumCheckoutFragment
                val f = second as (() -> Unit)?
                if (fragment.currentState == "crystal_polling_state") {
                    // shouldPoll is set before startPolling, and polling restarts only while the
                    // fragment is in the polling state.
                    fragment.shouldPoll = true
                    fragment.startPolling()
                }
                if (f != null) {
                    // The callback runs whether or not polling was restarted.
                    f()
                }
            }
        }
    }
}
