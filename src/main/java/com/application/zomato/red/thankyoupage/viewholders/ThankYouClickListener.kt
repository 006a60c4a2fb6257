/*
 * Dispatches clicks for many unrelated views through one OnClickListener. The integer action
 * chosen at construction picks a branch, and that branch casts host and payload to the types it
 * expects, so a mismatched pair throws ClassCastException at click time rather than at
 * construction. Most branches forward to an interaction or callback held by the host, some after
 * tracking the click. The photo-selection branch is the largest: it edits a shared selection
 * store, refreshes the adapter rows for the tapped item and for the items that were selected
 * before the tap, and then notifies the view model.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.ToolTipConfigData
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.searchv14.tracking.SearchTracker
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.rating.RatingActionHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.model.Video
import com.zomato.android.zmediakit.photos.photos.view.PhotoViewHolder
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemSelectionHandler
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.mediakit.reviews.writereview.WriteReviewExitDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.lib.data.action.StartDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import kotlin.math.ceil

/**
 * A click listener shared by several views.
 *
 * @param action Selects which handler in the `when` statement runs.
 * @param host The first object the selected handler works on.
 * @param payload The second object the selected handler works on.
 */

class ThankYouClickListener(val action: Int, val host: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * The clicked view argument is ignored, so the outcome depends only on action, host and
     * payload.
     */
    override fun onClick(view: View?) {
        // This dispatcher serves the tracking in branches 0 and 5, while branch 14 uses the
        // provider from AtomicLibInit instead.
        val appUtils: ActionDispatcher = OrderingUiKitUtils

        when (action) {
            0 -> {
                // Tracking runs only when the action button is a TrackingDataHolder. The deeplink
                // is forwarded only when both the deeplink and the holder's listener are non-null.
                val data = host as GoldThankYouContentRenderer.Data
                val viewHolder = payload as GoldThankYouContentViewHolder
                (data.goldThankYouModel.actionButton as? TrackingDataHolder)?.let {
                    appUtils.trackEvent(it, "tap")
                }
                data.goldThankYouModel.actionButton?.deeplink?.let { deeplink ->
                    viewHolder.listener?.onDeeplinkClicked(deeplink)
                }
            }

            // Cart delivery instruction
            1 -> {
                val view = host as CartDeliveryInstructionView
                // A null payload is passed on unchanged to the interaction.
                val data = payload as CartDeliveryInstructionData?
                view.interaction?.onCartDeliveryInstructionSnippetClicked(data)
            }

            //  Menu fab
            2 -> (host as MenuFab.MenuFabListener).showTooltip(payload as ToolTipConfigData?)

            //Tag
            3 -> {
                // This local action shadows the constructor property for the rest of this branch.
                val action = host as TagData
                val fragmentRef = payload as HomeListFragment
                val clickAction = action.clickAction
                val actionType = clickAction?.actionType
                // Only the scroll_to_top action type has an effect, and every other tag click is
                // ignored here. The steps run in this order: track the click, hide the
                // scroll-to-top view, then call the parent's listener if one is found.
                if (actionType != null && actionType == "scroll_to_top") {
                    SearchTracker.trackTagClick(action, fragmentRef.trackingSource(), fragmentRef.trackingMetadata)
                    fragmentRef.scrollToTopView?.visibility = View.GONE
                    fragmentRef.getFromParent(HomeListFragment.ScrollToTopListener::class.java)?.onScrollToTop()
                }
            }

            // Delight flow
            4 -> (host as DelightFlowFragment).also {
                // A null payload sends a null click action to handleActionItem.
                val data = payload as StartDelightFlowActionData?

                it.delightFlowViewModel?.handleActionItem(data?.button?.clickAction)
            }

            //LBTopHeader
            5 -> {
                val headerData = host as LBTopHeaderData?
                val fragment = payload as LeaderBoardFragment

                // Nothing happens if the header, its right icon, the click action or the action
                // data is null. The click is tracked for any action data, but the request is only
                // started for ApiCallActionData that has a non-null url.
                headerData?.let { data ->
                    data.rightIcon?.clickAction?.actionData?.let { actionData ->
                        appUtils.trackClick(data.rightIcon)

                        (actionData as? ApiCallActionData)?.let { apiData ->
                            apiData.url?.let { url ->
                                fragment.leaderBoardViewModel().requestType = RequestType.INITIAL
                                fragment.leaderBoardViewModel().requestFromStartWithEndpoint(url, apiData.postParams)
                            }
                        }
                    }
                }

            }
            6 -> (host as CartHeaderViewHolder).handleClickAction((payload as CartHeaderData).clickAction)
            7 -> {
                val fragment = host as OrderForSomeOneFragment
                val data = payload as ButtonData

                // The safe cast turns any non-API action data into null before it reaches
                // onApiAction.
                fragment.orderForSomeOneViewModel?.onApiAction(data.clickAction?.actionData as? ApiCallActionData)
            }
            // PillView
            8 -> {
                val view = host as PillView
                val button = payload as FilterObject.FilterButtonState
                // The pill's own click handling runs before the filter state below is changed.
                view.onPillClick()

                if (button.isToggleButton == true) {
                    // A null isApplied counts as false, so null becomes true and true becomes
                    // false.
                    button.isApplied = !(button.isApplied ?: false)

                    // The click action is chosen from the state after the toggle, so turning a
                    // filter on sends selectedClickAction.
                    view.pillInteraction?.onFilterButtonClicked(
                        button, if (button.isApplied == true) button.selectedClickAction else button.unselectedClickAction
                    )
                } else {
                    // Buttons whose isToggleButton is false or null go to onFilterPillClicked with
                    // their modalKey.
                    view.pillInteraction?.onFilterPillClicked(button.modalKey, button)
                }

            }
            // Rating action

            9 -> {
                val holder = host as RatingActionHolder
                holder.actionListener.onActionClicked(payload as ActionItemData)
            }

            // Auto suggestions

            10 -> {
                val holder = host as AutoSuggestGenericViewHolder
                val clickAction = payload as ActionItemData
                holder.suggestionInteraction?.onSuggestionClicked(clickAction)
            }

            // Photo selection

            11 -> {
                // This local action also shadows the constructor property, and a null listener
                // makes the whole branch a no-op.
                val action = host as PhotoItemViewModel.SelectionListener?
                val item = payload as PhotoViewHolder

                action?.also { listener ->
                    val selectedPhotoModel = item.photo
                    // Any SelectionListener that is not a PhotoItemSelectionHandler throws here.
                    val viewModel = (listener as PhotoItemSelectionHandler).viewModel
                    val source = viewModel.selectMediaSource()
                    val selectionStore = viewModel.selectionStore

                    // The list is read before any change, so the rows selected at tap time can be
                    // redrawn after the selection changes.
                    val oldItems: List<Photo>? = selectionStore.selectedPhotoList()

                    // Tapping a selected item deselects it. The entry is removed by imageUri, and
                    // the flag is cleared on the removed entry.
                    if (selectedPhotoModel.isSelected) {
                        val selectedPhoto = selectionStore.selectedPhotos?.remove(selectedPhotoModel.imageUri)
                        selectedPhoto?.isSelected = false
                    } else {
                        // For EDIT_PROFILE the selection holds one item: any earlier selection is
                        // cleared, and the tapped item is added without limit or duration checks.
                        if (source == SelectMediaSource.EDIT_PROFILE) {
                            if (selectionStore.selectedPhotos == null) {
                                selectionStore.selectedPhotos = LinkedHashMap()
                            } else {
                                selectionStore.clearSelection()
                            }
                            selectedPhotoModel.isSelected = true
                            selectionStore.selectedPhotos?.put(selectedPhotoModel.imageUri, selectedPhotoModel)
                        } else {
                            // canAdd gates the add step below, which also rechecks the selected
                            // count.
                            var canAdd = false
                            val args = viewModel.arguments
                            // Default limits apply when the arguments lack these keys: 30 and 1
                            // for video length, false for the toast flag and 10 for the shown
                            // maximum.
                            val maxVideoSecondsAllowed = args.getInt("max_video_seconds_allowed", 30)
                            val minVideoSecondsAllowed = args.getInt("min_video_seconds_allowed", 1)
                            val shouldShowDefaultErrorMessage = args.getBoolean("should_show_default_toast", false)
                            val maxNumberToShow = args.getInt("backend_driven_max_images_allowed", 10)

                            when {
                                (selectionStore.selectedCount() >= viewModel.maxSelectionCount) -> {
                                    if (shouldShowDefaultErrorMessage) {
                                        Toast.makeText(viewModel.context, ResourceUtils.getString(R.string.limit_exceeded, maxNumberToShow), Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(viewModel.context, ResourceUtils.getString(R.string.limit_exceeded, viewModel.maxSelectionCount), Toast.LENGTH_SHORT).show()
                                    }
                                    canAdd = true
                                }

                                selectedPhotoModel is Video -> {
                                    // The duration is divided by 1000 and rounded up, so 30500
                                    // gives 31, which exceeds the default maximum of 30.
                                    val timeInSeconds = ceil(selectedPhotoModel.duration.div(1000.0)).toInt()

                                    if (timeInSeconds > maxVideoSecondsAllowed) {
                                        Toast.makeText(viewModel.context, ResourceUtils.getString(R.string.max_video_duration, maxVideoSecondsAllowed), Toast.LENGTH_SHORT).show()
                                    } else if (timeInSeconds < minVideoSecondsAllowed) {
                                        Toast.makeText(viewModel.context, ResourceUtils.getString(R.string.min_video_duration, minVideoSecondsAllowed), Toast.LENGTH_SHORT).show()
                                    }

                                    // Both bounds are inclusive, so with the defaults a length of
                                    // exactly 1 or exactly 30 is accepted.
                                    if (timeInSeconds <= maxVideoSecondsAllowed && timeInSeconds >= minVideoSecondsAllowed) {
                                        canAdd = true
                                    }
                                }
                                else -> {
                                    // A non-video item below the limit can always be added.
                                    canAdd = true
                                }
                            }


                            if ((selectionStore.selectedCount() < viewModel.maxSelectionCount) && canAdd) {
                                if (selectionStore.selectedPhotos == null) {
                                    // The map is created only on first use, and a linked map keeps
                                    // the items in selection order.
                                    selectionStore.selectedPhotos = linkedMapOf()
                                }
                                selectedPhotoModel.isSelected = true
                                selectionStore.selectedPhotos?.put(selectedPhotoModel.imageUri, selectedPhotoModel)
                            }

                        }
                    }

                    val uiSelectionCount = selectionStore.selectedCount()

                    // The count is read after the change so observers get the new total.
                    viewModel.selectionCount.value = uiSelectionCount

                    // The tapped item's row is redrawn only if indexOf finds it within the
                    // adapter's current item count.
                    val indexOfVisibleItem = viewModel.adapter.items.indexOf(selectedPhotoModel)

                    if (indexOfVisibleItem >= 0 && indexOfVisibleItem < viewModel.adapter.itemsCount()) {
                        viewModel.adapter.updateItem(indexOfVisibleItem)
                    }

                    // The earlier selected rows are redrawn as well, because EDIT_PROFILE clearing
                    // may have deselected them.
                    oldItems?.forEach { item ->
                        val index = viewModel.adapter.items.indexOf(item)
                        if (index >= 0 && index < viewModel.adapter.itemsCount()) {
                            viewModel.adapter.updateItem(index)
                        }
                    }

                    // Called last, after the store, the count and the rows are all updated.
                    viewModel.onSelectionUpdated()
                }
            }

            // The header data may be null and is passed on as is.
            12 -> (host as CrystalFragmentV2).handleHeaderClick(payload as HeaderData?)

            // Exit dialog interface action

            13 -> {
                val view = host as WriteReviewExitDialog
                val payloadData = payload as AlertData

                // Only the negative action is forwarded, and a null negativeAction gives a null
                // click action.
                view.callback.onNegativeAction(payloadData.negativeAction?.clickAction)
            }

            14 -> {
                val data = host as ButtonData?
                val view = payload as MultiLineTextSnippetType5

                // Tracking is skipped when no provider or dispatcher is set, but the interaction
                // below is still called.
                AtomicLibInit.provider?.actionDispatcher()?.let { it.trackClick(data) }
                // The button data may be null and is passed on unchanged.
                view.snippetInteraction?.onMultilineType4ButtonClicked(data)
            }

            else -> {
                // Every action value not matched above, including negative values and values over
                // 14, lands here. This branch casts host to TimelineType3 and shadows both
                // properties.
                val host = host as TimelineType3
                val payload = payload as TimelineData?

                host.timelineInteraction?.onTimelineType3InstructionEdit(payload, host.itemPosition)
            }

        }
    }
}
