/*
 * Routes a view click to one of many unrelated screens, adapters and snippets, so that a single
 * listener class can serve them all. The constructor pairs an opaque target object with an integer
 * id, and onClick picks a branch by that id, casts the target to the type the branch expects and
 * calls into it. Most branches read the target's current data, dispatch its click action to an
 * interaction, resolver or view model, and then log tracking. No state lives in the listener
 * beyond those two constructor values, so a single instance gives the same behaviour on every
 * click.
 */
package com.application.zomato.gold.newgold.history

import android.view.View
import androidx.room.s
import com.application.zomato.R
import com.application.zomato.red.screens.search.recyclerview.viewmodel.GoldBannerViewModel
import com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zomatoPayV3.ZomatoPayTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetViewType2
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.ui.r
import com.library.zomato.commonskit.commons.CleverTapTracker
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderSnippet
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartItemHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.views.BottomSheetHelperActivity
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.library.zomato.ordering.order.referral.ReferralListener
import com.library.zomato.ordering.smartmenu.views.SmartMenuView
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.pinelabs.pineperks.screens.activities.CardWebView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.fragment.BaseCommonsKitLazyStubFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.tracking.DiningFilterTracker
import com.zomato.library.locations.address.snippets.locationsnippetinputtype2.LocationSnippetInputType2Snippet
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import unnamed.AtomicLibProviders

/**
 * Shared click listener; [actionId] selects which handler runs for [target].
 */
class ClickDispatchListener(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * The target must be of the type the chosen branch casts to, because each `as` cast throws
     * ClassCastException on a mismatch. The clicked view is used only to supply a context (id 1)
     * or to be forwarded to a static helper (ids 7 and 17).
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val activity = target as GoldHistoryActivity
                // Tracking and resolution run only when the action button holds a click action, so
                // a button without data does nothing when clicked.
                val clickAction = activity.actionButton?.currentData?.clickAction
                if (clickAction != null) {
                    ZomatoPayTrackingHelper.trackButtonClick()
                    ActionItemResolver.resolve(clickAction, activity = activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
            }
            1 -> {
                val viewModel = target as GoldBannerViewModel
                // Unlike id 0, this passes the click action through even when it is null, and it
                // uses the clicked view's context rather than an activity.
                ActionItemResolver.resolve(viewModel.bannerData?.buttonData?.clickAction, context = view.context, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
            2 -> {
                val fragment = target as ChooseStationFragment
                // If the fragment is detached its activity is null, so the back press is skipped.
                fragment.activity?.onBackPressed()
            }
            3 -> {
                val fragment = target as DrawerFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    val items = viewModel.drawerData.value?.sideBarData?.items
                    if (items != null) {
                        // Only the sidebar entry at index 1 is dispatched. Each step of the chain
                        // is null-checked before the event is posted.
                        val clickAction = ArrayUtils.getSafely(1, items)?.clickAction
                        if (clickAction != null) {
                            // postValue hands the Event to LiveData observers on the main thread
                            // later. If several values are posted before that dispatch, only the
                            // last one is delivered.
                            viewModel.clickActionEvent.postValue(Event(clickAction))
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as ZomatoMoneyLandingPageFragment
                fragment.activity?.onBackPressed()
            }
            5 -> {
                val snippet = target as CrystalSnippetViewType2
                val clickAction = snippet.currentData?.clickAction
                if (clickAction != null) {
                    snippet.interaction?.onCrystalSnippetV2Type2Clicked(clickAction)
                }
            }
            6 -> {
                val fragment = target as CTInAppNativeInterstitialFragment
                // The activity is finished last, after the two calls on the fragment.
                fragment.cj(null)
                fragment.m?.a()
                fragment.activity?.finish()
            }
            7 -> {
                // Forwards both the target and the clicked view to the static helper on the same
                // type.
                r.a(target as r, view)
            }
            8 -> {
                val snippet = target as SubOrderHeaderSnippet
                val data = snippet.currentData
                if (data != null) {
                    // The listener receives the state from before the toggle. For example, a
                    // collapsed header (false) reports false, its data becomes true, and the view
                    // is then redrawn as expanded with false as the second argument.
                    snippet.interaction?.onHeaderToggled(data, -1, data.isExpanded)
                    data.isExpanded = !data.isExpanded
                    snippet.updateExpandedState(data.isExpanded, false)
                }
            }
            9 -> {
                val holder = target as MenuFab.MenuFabHolder
                // This branch opens the FAB list. It marks the list open and points the FAB's own
                // listener at the close listener, so the next tap on the FAB closes the list
                // instead of reopening it.
                holder.isListOpen = true
                val fabView = holder.fabView
                fabView.isClickable = true
                val tooltipView = holder.tooltipView
                // The dismissal callback fires only when a tooltip was actually showing. The
                // tooltip is hidden afterwards in every case.
                if (tooltipView != null && tooltipView.visibility == View.VISIBLE) {
                    holder.onTooltipDismissed(holder.buttonData?.tooltipConfig)
                }
                tooltipView?.visibility = View.GONE
                val closeClickListener = holder.closeClickListener
                fabView.setOnClickListener(closeClickListener)
                val listConfigData = holder.buttonData?.fabListConfigData
                val listHeaderView = holder.listHeaderView
                if (listConfigData != null) {
                    // The header is hidden only when both texts are null or empty. For example, a
                    // title "" with a null subtitle gives GONE, while a title "Menu" with a null
                    // subtitle shows the header.
                    if (holder.buttonData?.fabListConfigData?.title?.text.isNullOrEmpty() &&
                        holder.buttonData?.fabListConfigData?.subtitle1Data?.text.isNullOrEmpty()
                    ) {
                        listHeaderView.visibility = View.GONE
                    } else {
                        listHeaderView.visibility = View.VISIBLE
                        AtomicViewUtils.setTextData(
                            holder.listTitleView,
                            ZTextData.create(57, holder.buttonData?.fabListConfigData?.title, colorRes = R.color.sushi_black)
                        )
                        AtomicViewUtils.setTextData(
                            holder.listSubtitleView,
                            ZTextData.create(14, holder.buttonData?.fabListConfigData?.subtitle1Data, colorRes = R.color.sushi_grey_800)
                        )
                        // When the data carries no alignment, the subtitle defaults to "left" and
                        // the title to "center".
                        val subtitleAlignment = holder.buttonData?.fabListConfigData?.subtitle1Data?.alignment ?: "left"
                        holder.listSubtitleView.gravity = AtomicViewUtils.getGravity(subtitleAlignment)
                        val titleAlignment = holder.buttonData?.fabListConfigData?.title?.alignment ?: "center"
                        holder.listTitleView.gravity = AtomicViewUtils.getGravity(titleAlignment)
                    }
                } else {
                    listHeaderView.visibility = View.GONE
                }
                // Taps on the overlay also close the list. The label then reads the close string,
                // the icon is switched, and the list is animated into view.
                holder.overlayView.setOnClickListener(closeClickListener)
                holder.fabLabelView.setText(ResourceUtils.getString(R.string.drawer_close))
                holder.updateFabIcon(false)
                holder.animateListVisibility(true, null)
            }
            10 -> {
                val holder = target as MenuCartItemHolder
                holder.interaction?.onViewClicked()
            }
            11 -> {
                val holder = target as MenuItemViewHolder
                val itemData = holder.itemWrapper.itemData
                if (itemData != null) {
                    // The tap is tracked before the interaction is called. The click action is
                    // read again from itemWrapper rather than taken from the local itemData.
                    OrderingUiKitUtils.trackButtonEvent(itemData.bottomButton, "tap", null, null, null)
                    val interaction = holder.interaction
                    if (interaction != null) {
                        interaction.onBottomButtonClicked(itemData, holder.itemWrapper.itemData?.bottomButton?.clickAction)
                    }
                }
            }
            12 -> {
                val activity = target as BottomSheetHelperActivity
                activity.closeSheet()
            }
            13 -> {
                val viewModel = (target as ReferralActivity).viewModel
                // Sharing needs both the enabled flag and a listener. When they are present, the
                // preference flag is stored, the promo code is shared through the listener's
                // context, and the tap is logged to Jumbo and to CleverTap.
                if (viewModel.isShareEnabled) {
                    val listener = viewModel.listener
                    if (listener != null) {
                        val referralListener = listener as ReferralListener
                        BasePreferencesManager.putBoolean("share_promo_button_already_clicked", true)
                        ZUtil.shareText(referralListener.context, viewModel.promoCode)
                        Jumbo.trackEvent("share_promo_code_tapped", "referral_page", "", "", "button_tap")
                        CleverTapTracker.pushEvent(TrackerHelper.createEvent("Get_Free_Meals_Promo_Code_Shared"))
                    }
                }
            }
            14 -> {
                val smartMenuView = target as SmartMenuView
                smartMenuView.interaction?.onItemClicked(smartMenuView.data)
            }
            15 -> {
                val sheet = target as ClearCartBottomSheet
                // The tap is tracked before the interaction receives the bottom button's action,
                // which may be null.
                sheet.trackButtonClick("0")
                val interaction = sheet.interaction
                if (interaction != null) {
                    interaction.onButtonClicked(sheet.sheetData?.bottomButton?.clickAction)
                }
                // The flag is cleared before dismiss(), so any code that reads it during dismissal
                // sees false.
                sheet.shouldTrackDismiss = false
                sheet.dismiss()
            }
            16 -> {
                // Hands the close to a static method on the activity class.
                FullScreenVideoPlayer2Activity.onCloseButtonClicked(target as FullScreenVideoPlayer2Activity)
            }
            17 -> {
                // Forwards the web view and the clicked view to the static helper on CardWebView.
                CardWebView.gd(target as CardWebView, view)
            }
            // Here the target is a no-argument function. It is invoked and its result is
            // discarded.
            18 -> {
                (target as Function0<*>).invoke()
            }
            19 -> {
                val fragment = target as HomeListGenericHeaderFragment
                val clickAction = fragment.actionButton?.currentData?.clickAction
                if (clickAction != null) {
                    // The click action is handled only when the fragment is added and its activity
                    // is neither finishing nor destroyed.
                    val addedFragment = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            BaseCommonsKitLazyStubFragment.handleClickAction(fragment, clickAction, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                }
                // The click is tracked even when no action was handled or the button data is null.
                AtomicLibProviders.provider?.getTracker()?.trackClick(fragment.actionButton?.currentData)
            }
            20 -> {
                val holder = target as CartLocationVH
                // handled becomes true only when an action exists and a tracker is available. For
                // example, with an action but a null provider, the action is dispatched and the
                // checkbox still toggles.
                var handled = false
                val clickAction = holder.cartLocationData?.bottomCheckboxContainer?.titleData?.suffixIcon?.clickAction
                if (clickAction != null) {
                    holder.interaction?.onActionClicked(clickAction)
                    val tracker = AtomicLibProviders.provider?.getTracker()
                    if (tracker != null) {
                        tracker.trackClick(holder.cartLocationData?.bottomCheckboxContainer?.titleData?.suffixIcon)
                        handled = true
                    }
                }
                // Without a handled suffix-icon action the click toggles the checkbox
                if (!handled) {
                    val checkBox = holder.checkBox
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
            21 -> {
                val fragment = target as ZStoryFragmentType5
                fragment.onCloseButtonTapped()
            }
            22 -> {
                val activity = target as ChatSdkShareLocationActivity
                // Sends the map camera's centre rather than the device location.
                val locationTarget = activity.googleMap?.cameraPosition?.target
                val viewModel = activity.viewModel
                if (locationTarget != null && viewModel != null) {
                    viewModel.sendLocation(locationTarget.latitude, locationTarget.longitude)
                } else {
                    // When the map, its camera position, its target or the view model is missing,
                    // an error is logged instead. Its three flags show which part of the map chain
                    // was null.
                    ChatTrackingHelper.trackError(
                        "API_DATA_NOT_AVAILABLE",
                        mapOf(
                            Pair("functionName", "sendLocationButtonOnClick"),
                            Pair("isMapNull", (activity.googleMap == null).toString()),
                            Pair("isCameraPositionNull", (activity.googleMap?.cameraPosition == null).toString()),
                            Pair("LOCATION_TARGET_NULL", (activity.googleMap?.cameraPosition?.target == null).toString())
                        )
                    )
                }
            }
            23 -> {
                val fragment = target as DiningFilterFragment
                // ClearAll is tracked before anything is cleared. Filters are cleared only when
                // some are selected and a filter manager exists, using the container's modelID or,
                // failing that, the fragment's modelId.
                fragment.trackFilterAction(DiningFilterTracker.FilterAction.ClearAll)
                var clearedItems: List<FilterObject.FilterItem>? = null
                if (fragment.hasSelectedFilters()) {
                    val filterManager = fragment.filterManager
                    if (filterManager != null) {
                        clearedItems = filterManager.clearAll(fragment.filterContainer?.modelID ?: fragment.modelId)
                    }
                }
                // The listener receives null when nothing was cleared, so it must accept a null
                // list.
                fragment.filterDialogListener?.onFilterDialogClearAllClicked(clearedItems)
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved, where a plain dismiss would throw.
                fragment.dismissAllowingStateLoss()
            }
            24 -> {
                val snippet = target as LocationSnippetInputType2Snippet
                // The right button's click action is passed through even when it is null.
                snippet.handleClickAction(snippet.currentData?.rightButtonData?.clickAction)
            }
            25 -> {
                val fragment = target as LocationMapFragment
                // If the host reference is unset or cleared, or the host returns no view model,
                // the map click is dropped.
                fragment.hostReference?.get()?.getLocationViewModel()?.handleMapClick()
            }
            26 -> {
                val activity = target as NewUserLocationActivity
                activity.finish()
            }
            27 -> {
                val callbacks = target as LocationSearchRvCallbacks
                callbacks.listener?.onViewClicked()
            }
            28 -> {
                val activity = target as PhotosActivity
                // Skips the back press when the activity is already finishing, so a second tap
                // during closing does nothing.
                if (!activity.isFinishing) {
                    activity.onBackPressed()
                }
            }
            else -> {
                // Any id outside 0 to 28 lands here. The runnable is posted to the fragment's
                // handler, so it runs later on that handler's thread, and nothing is posted when
                // the handler is null.
                val fragment = target as WriteReviewFragment
                fragment.handler?.post(s(fragment, 12))
            }
        }
    }
}
