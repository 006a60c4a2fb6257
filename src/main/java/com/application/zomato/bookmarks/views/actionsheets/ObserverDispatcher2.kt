/*
 * Routes many observable streams through one Observer class, with the integer fixed at
 * construction choosing which branch runs. Each branch casts owner to the screen type it expects
 * and casts the emitted value to its own payload type. It then updates views, adapters or view
 * models on that screen, or starts an activity. Apart from the two constructor fields nothing is
 * stored, so a branch's result depends only on the emitted value and the owner's current state. If
 * type and owner or payload do not match, the cast throws ClassCastException. Every type not
 * handled explicitly, including negatives and values above 28, goes to the final else branch.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zpl.ZPLFragment
import com.application.zomato.zpl.ZplFragmentCallback
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.EDVPositionRunnable
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.android.zcommons.webview.ZChromeCustomTab
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.helpers.FeedbackHelperActions
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel
import com.zomato.walletkit.giftCard.balancePage.data.HeaderData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment

/**
 * Shared observer whose behaviour is selected by [type]; [owner] is the screen that registered it.
 */
class ObserverDispatcher2(val owner: Any, val type: Int) : Observer<Any?> {
    /**
     * Called with each new value; exactly one branch runs, chosen by type. Branches 14, 17, 18,
     * 25, 26 and 28 ignore the value, and type 3 reads only the fragment. Branches 2, 12, 15, 21,
     * 22, 24 and 27 cast to a non-null type, so a null emission fails at the cast. The remaining
     * branches treat null either as "hide" or as "do nothing".
     */
    override fun onChanged(t: Any?) {
        when (type) {
            // A non-null input shows the holder's container and binds the data into it, while null
            // hides the container. If bookmarkHolder is null, both paths do nothing.
            0 -> {
                val bookmarkInputData = t as BookmarkCollectionTextInputSnippetData?
                val action = owner as BottomSheetBookmarkCollectionAction
                with(BottomSheetBookmarkCollectionAction) {
                    if (bookmarkInputData != null) {
                        action.bookmarkHolder?.containerView?.visibility = View.VISIBLE
                        action.bookmarkHolder?.bind(bookmarkInputData)
                    } else {
                        action.bookmarkHolder?.containerView?.visibility = View.GONE
                    }
                }
            }
            // The payload's content is never read: any non-null value shows the same short toast,
            // and null returns without showing anything.
            1 -> {
                with(GenericFormActivityV2) {
                    t ?: return
                    Toast.makeText(ResourceUtils.getContext(), GenericFormActivityV2.TOAST_MESSAGE, Toast.LENGTH_SHORT).show()
                }
            }
            // The shimmer is shown only when the event data is exactly Boolean true. Null data,
            // false, or data of any other type all hide it.
            2 -> {
                val event = t as BusEvent
                val activity = owner as ResMenuCartActivity
                with(ResMenuCartActivity) {
                    val data = event.data
                    if (data as? Boolean == true) {
                        activity.binding?.cartShimmer?.root?.visibility = View.VISIBLE
                    } else {
                        activity.binding?.cartShimmer?.root?.visibility = View.GONE
                    }
                }
            }
            // Tracks the tap with a source derived from countryId, using 3 when the live value is
            // null. It then opens the chooser with request code 1037, and the chosen country comes
            // back to this fragment's onActivityResult under that code.
            3 -> {
                val fragment = owner as PhoneVerificationFragment
                with(PhoneVerificationFragment) {
                    with(PhoneVerificationActivity) {
                        ZTracker.trackEvent("country_selector_tapped", countrySource(fragment.countryId.value ?: 3), "", "", "", "", "")
                    }
                    fragment.startActivityForResult(Intent(fragment.activity, CountryChooserActivity::class.java), 1037)
                }
            }
            // A null overlay returns before anything changes. Otherwise the data is handed to the
            // overlay only if nitroOverlay is a NitroOverlay.
            4 -> {
                val data = t as NitroOverlayData?
                val activity = owner as QrCaptureActivity
                with(QrCaptureActivity) {
                    if (data == null) return
                    (activity.nitroOverlay as? NitroOverlay<NitroOverlayData>)?.apply {
                        setItem(data)
                    }

                    // overlayType 0 hides the overlay view, and 1 and 2 both show it. Any other
                    // value leaves its visibility as it was.
                    when(data.overlayType) {
                        0 -> {
                            activity.overlayView?.visibility = View.GONE
                        }
                        1 -> {
                            activity.overlayView?.visibility = View.VISIBLE
                        }
                        2 -> {
                            activity.overlayView?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // The Triple's first flag chooses between showing and hiding, and the other two values
            // are forwarded only when showing. For example, (true, false, null) calls
            // showAeroBar(activity, false, null), while (false, true, true) simply hides the bar.
            // A null Triple does nothing.
            5 -> {
                val data = t as Triple<Boolean, Boolean?, Boolean?>?
                val activity = owner as HomeActivity
                data?.let {
                    if (it.first) {
                        AeroBarHelper.showAeroBar(activity, it.second, it.third)
                    } else {
                        AeroBarHelper.hideAeroBar(activity)
                    }

                }
            }
            // The URL opens in a custom tab only when it is non-null and the fragment still has an
            // activity. Otherwise nothing happens.
            6 -> {
                val url = t as String?
                val fragment = owner as ProfileFragment
                with(ProfileFragment) {
                    url?.let {
                        fragment.activity?.let { activity -> ZChromeCustomTab.openUrl(it, activity) }
                    }
                }
            }
            // The action, which may be null, goes to the resolver with a callback wrapping the
            // fragment. requireContext throws if the fragment is not attached when the value
            // arrives.
            7 -> {
                val data = t as ActionItemData?
                val fragment = owner as ZPLFragment
                with(ZPLFragment) {
                    ActionItemResolver.resolve(data, null, ZplFragmentCallback(fragment), null, null, fragment.requireContext(), FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
            }
            // A null message hides the processing container and ends the branch. A non-null
            // message shows the container with the message as its text.
            8 -> {
                val mssg = t as String?
                val fragment = owner as DineSuborderCartFragment
                with(DineSuborderCartFragment) {
                    if (mssg == null) {
                        fragment.processingPaymentContainer.visibility = View.GONE
                        return
                    }
                    fragment.processingPaymentContainer.visibility = View.VISIBLE
                    fragment.processingPaymentText.text = mssg
                }
            }
            // The payload maps a parent model id to a count, and each entry retitles the matching
            // pill in the first mixed-pill row. A null or empty map does nothing.
            9 -> {
                val updatedPillCount = t as HashMap<String, Number>?
                val fragment = owner as HomeListFragment
                with(HomeListFragment) {
                    updatedPillCount?.let { map ->
                        if (map.size > 0) {
                            fragment.getAdapter().apply {
                                // Only the first row whose listType is "MIXED_PILLS" is examined.
                                // indexOfFirst gives -1 when no such row exists, and then the
                                // whole update is skipped.
                                val pillPosition = items.indexOfFirst { it is HorizontalPillRvData && it.listType == "MIXED_PILLS" }
                                if (pillPosition != -1) {
                                    val data = getItem(pillPosition) as? HorizontalPillRvData
                                    map.forEach {
                                        val modelId = it.key
                                        // The key is matched case-insensitively against each
                                        // filter pill's parentModelID, so "Cuisine" matches
                                        // "cuisine". The position is null when the row has no list
                                        // and -1 when no pill matches, and both skip the entry.
                                        val position = if (data?.horizontalListItems != null) {
                                            data.horizontalListItems?.indexOfFirst { listItem ->
                                                listItem is PillRenderer.PillData && listItem.data is FilterObject.FilterItem &&
                                                        modelId.equals((listItem.data as? FilterObject.FilterItem)?.parentModelID, ignoreCase = true)
                                            }
                                        } else null
                                        if (position != null && position != -1) {
                                            // This hard cast holds because the position was found
                                            // by matching a PillData.
                                            val pillData = data?.horizontalListItems?.get(position) as PillRenderer.PillData
                                            // Only pills configured to show a count in their title are updated
                                            val filterItem = (pillData.data as? FilterObject.FilterItem)?.takeIf { filter ->
                                                filter.filterTitleAppendConfig?.shouldAppendCountInTitle == true
                                            }
                                            filterItem?.let { item ->
                                                item.textData?.apply {
                                                    // The base title comes from the append config's
                                                    // title if set, falling back to the pill's current
                                                    // text.
                                                    val title = item.filterTitleAppendConfig?.title?.text ?: item.textData?.text
                                                    // The zero test uses toInt, which truncates. So 0.6
                                                    // counts as zero and shows the bare title, while 3
                                                    // becomes text_with_number formatted with the title
                                                    // and 3.
                                                    text = if (it.value.toInt() == 0) {
                                                        title
                                                    } else {
                                                        ResourceUtils.getString(R.string.text_with_number, title, it.value)
                                                    }
                                                }
                                                // Sends a partial-update payload for just this pill
                                                // instead of rebinding the row. Because the notify
                                                // happens once per matching map entry, three
                                                // matching entries notify the same row three times.
                                                notifyItemChanged(pillPosition, HorizontalPillVR.Payload.UpdatePill(position, pillData))
                                            }
                                        }


                                    }

                                }
                            }
                        }
                    }
                }
            }
            // Draws the item's tag in one of two views. The custom container is used for one
            // particular prefix icon code, and the standard tag view is used otherwise. A null
            // item takes the standard path with null data.
            10 -> {
                val item = t as TagData?
                val fragment = owner as BaseMenuCustomizationFragment
                with(BaseMenuCustomizationFragment) {
                    val containerView = fragment.containerView
                    val tagView = fragment.tagView
                    val tagViewText = fragment.tagViewText
                    val icon = fragment.icon
                    // Only an exact match on the icon's _code selects the custom container; the
                    // icon view then shows the icon's code value.
                    if (item?.tagText?.prefixIcon?._code == "e89a") {
                        containerView.visibility = View.VISIBLE
                        tagView.visibility = View.GONE
                        tagViewText.text = item.tagText?.text
                        icon.text = item.tagText?.prefixIcon?.code

                        // The corner radius is written into the item's gradient data before any
                        // drawable is built from it, so the gradient below is rounded. This
                        // mutates the emitted item.
                        item.gradientColorData?.cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                        // With zero or one color, the background is a solid rounded drawable in
                        // the first color, falling back to sushi_blue_500 when the list is missing
                        // or empty. With two or more colors, it is a top-to-bottom linear
                        // gradient.
                        if ((item.gradientColorData?.colors?.size
                                ?: 0) < 2
                        ) {
                            containerView.background = AtomicViewUtils.getBackgroundDrawable(ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius), item.gradientColorData?.colors?.let { ArrayUtils.getOrNull(0, it) }?.let {
                                AtomicViewUtils.getColor(containerView.context, it)
                            } ?: ResourceUtils.getColor(R.color.sushi_blue_500), containerView)
                        } else {
                            containerView.background = item.gradientColorData?.getLinearGradientColorDrawable(containerView.context, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
                        }
                        // On screens at or below 400 dpi, the icon text size is set to dimen_11 in
                        // pixels; denser screens keep the existing size.
                        if (containerView.context.resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_400) {
                            icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, containerView.context.resources.getDimension(R.dimen.dimen_11))
                        }
                    } else {
                        containerView.visibility = View.GONE
                        tagView.visibility = View.VISIBLE
                        // With fewer than two colors, the first color, or null, is copied into
                        // tagColorData before ZTagData is built, so the tag picks it up.
                        if ((item?.gradientColorData?.colors?.size ?: 0) < 2) {
                            item?.tagColorData = item?.gradientColorData?.colors?.let { ArrayUtils.getOrNull(0, it) }
                            tagView.setZTagDataWithVisibility(ZTagData.create(item, R.color.sushi_blue_500))
                        } else {
                            // With two or more colors, the rounded gradient is assigned to the tag
                            // view's background after its data is set.
                            tagView.setZTagDataWithVisibility(ZTagData.create(item, R.color.sushi_blue_500))
                            item?.gradientColorData?.cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                            tagView.background = item?.gradientColorData?.getLinearGradientColorDrawable(containerView.context, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
                        }
                    }

                    // With no tag, the container is centered and the button tag hidden. Otherwise
                    // the container is start-aligned and the button tag shown. A click listener is
                    // set only when clickAction exists, so a listener set earlier stays in place
                    // when it is null.
                    if (item == null) {
                        fragment.tagContainer().gravity = Gravity.CENTER
                        fragment.buttonTag.visibility = View.GONE
                    } else {
                        fragment.tagContainer().gravity = Gravity.START
                        fragment.buttonTag.visibility = View.VISIBLE
                        val clickAction = item.clickAction
                        if (clickAction != null) {
                            fragment.buttonTag.setOnClickListener(DispatchingClickListener(9, clickAction, fragment))
                        }
                    }
                }
            }
            // Refreshes every adapter row that the curator says the emitted item affects. A null
            // value, or a missing view model or curator, makes every check fail, so nothing is
            // notified.
            11 -> {
                val itemToUpdate = t
                val fragment = owner as CartOosRecommendationFragment
                with(CartOosRecommendationFragment) {
                    itemToUpdate?.let {
                        fragment.adapter?.items?.forEachIndexed { index, item ->
                            val data = item as UniversalRvData?
                            if (data is HorizontalRvData) {
                                // In horizontal rows, each child is checked separately. A match
                                // sends an UpdateChildItem payload with the child index and the
                                // new value, so only that child rebinds.
                                data.horizontalListItems?.forEachIndexed { horizontalRvIndex, horizontalRvItem ->
                                    if ((horizontalRvItem as? UniversalRvData)?.let { horizontalItem ->
                                            fragment.viewModel?.menuRvDataCurator?.shouldUpdateItem(horizontalItem, it)
                                        } == true) {
                                        fragment.adapter?.notifyItemChanged(index, HorizontalListVR.HorizontalVRPayload.UpdateChildItem(horizontalRvIndex, it))
                                    }
                                }
                            } else {
                                // Any other row is compared as a whole, and on a match the new
                                // value itself becomes the change payload.
                                if (data?.let { horizontalItem ->
                                        fragment.viewModel?.menuRvDataCurator?.shouldUpdateItem(horizontalItem, it)
                                    } == true) {
                                    fragment.adapter?.notifyItemChanged(index, it)
                                }
                            }
                        }
                    }
                }
            }
            // Posts the positioning runnable onto the fragment's view after 200 ms. If the view is
            // null, nothing is posted.
            12 -> {
                val notif = t as Int
                with(EDVFragment) {
                    (owner as EDVFragment).view?.postDelayed(EDVPositionRunnable(owner, notif), 200)
                }
            }
            // The map, which may be null, is wrapped in a launch action and queued on the
            // activity.
            13 -> {
                val data = t as HashMap<Any, Any>?
                with(MenuCartActivity) {
                    (owner as MenuCartActivity).addLaunchAction(MenuCartActivity.DataLaunchAction(owner, data))
                }
            }
            // The value is ignored; every emission just forwards a signal to the communicator.
            14 -> {
                val fragment = owner as MenuFragment
                with(MenuFragment) {
                    fragment.communicator.onEventReceived()
                }
            }
            // Only a SUCCESS resource acts, and other statuses are ignored. Blocker items are
            // passed on only when the list is non-empty, and onMenuLoaded runs only while the
            // fragment has a context.
            15 -> {
                val zMenuInfoResource = t as Resource<*>
                val fragment = owner as MenuTabFragment

                with(MenuTabFragment) {
                    if (zMenuInfoResource.status == Resource.Status.SUCCESS) {
                        val data = zMenuInfoResource.data as ZMenuInfo?
                        if (!CollectionUtils.isEmpty(data?.blockerItems)) fragment.viewModel?.setBlockerItems(data?.blockerItems)
                        fragment.context?.let {
                            fragment.viewModel?.onMenuLoaded(it)
                        }
                    }
                }
            }
            // Each non-null item is appended to the adapter, so repeated emissions accumulate
            // rows.
            16 -> {
                val data = t as UniversalRvData?
                val fragment = owner as OrderForSomeOneFragment
                with(OrderForSomeOneFragment) {
                    data?.let { fragment.adapter?.addItem(it) }
                }
            }
            // Any emission closes the player, whatever its value.
            17 -> {
                with(FullScreenVideoPlayer1Activity) {
                    (owner as FullScreenVideoPlayer1Activity).closePlayer()
                }
            }
            // Every emission triggers a fresh fetch through the view model, if one exists.
            18 -> {
                val fragment = owner as ZomatoAwardsFragment
                with(ZomatoAwardsFragment) {
                    fragment.viewModel?.fetchData()
                }
            }
            // The action goes straight to the view model, including null.
            19 -> {
                val actionItemData = t as ActionItemData?
                val fragment = owner as GenericListingFragment
                fragment.viewModel?.handleAction(actionItemData)
            }

            // The card data, which may be null, is handed to the fragment's companion updateCard.
            20 -> {
                val referralScratchCardData = t as ReferralScratchCardData?
                ReferralScratchCardFragment.updateCard(owner as ReferralScratchCardFragment, referralScratchCardData)
            }
            // Only events carrying RefreshResPageV2ActionData trigger a refresh, and other events
            // are ignored. res_id is the event's resId, or an empty string when it is null.
            21 -> {
                val busEvent = t as BusEvent
                val fragment = owner as ResPageV2Fragment
                with(ResPageV2Fragment) {
                    val resPayAfterDineEvents: RefreshResPageV2ActionData? = busEvent.data as? RefreshResPageV2ActionData
                    resPayAfterDineEvents?.let {
                        val queryParams = mutableMapOf<String, String>()
                        queryParams["res_id"] = it.resId ?: ""
                        fragment.getViewModel().refreshPage(queryParams, true)
                    }
                }
            }
            // The Pair's first value must be PostOrderReviewActionData or null; a null first value
            // skips the launch. The second value becomes the rating only if it is an Int. For
            // example, Pair(review, 4) opens feedback with rating 4, while Pair(review, "4") opens
            // it with a null rating.
            22 -> {
                val data = t as Pair<*, *>
                val fragment = owner as ZPayDiningStatusFragment
                with(ZPayDiningStatusFragment) {
                    (data.first as PostOrderReviewActionData?)?.let {
                        val rating = data.second as? Int
                        val queryParams = FeedbackHelperActions.prepareQueries(it.postbackParams)
                        val feedbackInitModel = FeedbackInitModel(rating, null, queryParams)
                        fragment.startActivity(FeedbackActivity.newIntent(fragment.requireContext(), feedbackInitModel))
                    }
                }
            }
            // A null text hides the banner and sets the title to black. A value shows the banner
            // with that text and sets the title to white. Color changes are skipped when the
            // fragment has no context.
            23 -> {
                val item = t as ZTextData?
                val fragment = owner as ZomatoPayV3CartFragment
                with(ZomatoPayV3CartFragment) {
                    fragment.binding.apply {
                        if (item == null) {
                            bannerContainer.visibility = View.GONE
                            fragment.context?.let {
                                titleText.setTextColor(ContextCompat.getColor(it, R.color.sushi_black))
                            }
                        } else {
                            bannerContainer.visibility = View.VISIBLE
                            AtomicViewUtils.setTextData(bannerText, item)
                            fragment.context?.let {
                                titleText.setTextColor(ContextCompat.getColor(it, R.color.sushi_white))
                            }
                        }
                    }
                }
            }
            // An empty list is ignored. A list holding only a single SeparatorItemData is also
            // ignored, so the loading view stays visible. For example, [separator] changes
            // nothing, while [separator, address] replaces the items and hides the loader.
            24 -> {
                val locations = t as List<UniversalRvData>
                val fragment = owner as SaveAddressFragment
                with(SaveAddressFragment) {
                    if (!locations.isEmpty()) {
                        if (locations.size != 1 || locations[0] !is SeparatorItemData) {
                            fragment.adapter?.updateItems(locations, true)
                            fragment.binding.loadingView.visibility = View.GONE
                        }
                    }
                }
            }
            // Any emission opens the map sheet.
            25 -> {
                (owner as LocationSearchActivity).toggleMapSheet(true)
            }
            // The button text is read from the view model's current buttonText, not from the
            // emitted value.
            26 -> {
                val activity = owner as MediaPreviewActivity
                activity.binding.bottomButton.setButtonPrimaryText(activity.viewModel.buttonText.value)
            }
            // Resource handling is delegated entirely to the fragment.
            27 -> {
                val data = t as Resource<*>
                val fragment = owner as BaseApiFragment<*>
                fragment.handleResource(data)
            }
            // Decides whether the screen can close at once or must ask first. Nothing happens if
            // the view model is null.
            28 -> {
                val fragment = owner as FeedbackFragment
                with(FeedbackFragment) {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        // A null initModel gives a false comparison, so only an explicit rating of
                        // 0 counts as empty.
                        val isEmptyRating = fragment.initModel?.rating == 0
                        // The screen closes immediately when the rating is empty or the
                        // repository's latest resource is not SUCCESS. A resource with no value
                        // yet also counts as not SUCCESS.
                        if (isEmptyRating || viewModel.repository.getResourceLiveData().value?.status != Resource.Status.SUCCESS) {
                            viewModel.closeScreen()
                        } else {
                            // Ask before leaving only when there is something to save
                            val alertData = if (viewModel.hasUnsavedChanges.value ?: false) {
                                AlertData().apply {
                                    title = TextData(ResourceUtils.getString(R.string.post_the_progress), null, TextSizeData("medium", "500"))
                                    message = TextData(ResourceUtils.getString(R.string.draft_save_confirmation_msg), null, TextSizeData("regular", "300"))
                                    positiveAction = ButtonData().apply {
                                        text = ResourceUtils.getString(R.string.submit__review)
                                        size = "medium"
                                        bgColor = ColorData("blue", "500")
                                    }
                                    negativeAction = ButtonData().apply {
                                        text = ResourceUtils.getString(R.string.discard_and_exit)
                                        size = "medium"
                                        bgColor = ColorData("red", "500")
                                    }
                                }
                            } else null
                            (viewModel.alertEvent as SingleLiveEvent<AlertData?>).value = alertData
                        }
                    }
                }
            }
            else -> {
                // Reached for every type not listed above. The first entry of buttonList, if any,
                // becomes the header button. The title is then always set, even to null when data
                // or its title is null. A null callback skips both steps.
                val data = t as HeaderData?
                val fragment = owner as GiftCardBalanceFragment
                val buttonAction = ArrayUtils.getOrNull(0, data?.buttonList)
                buttonAction?.let {
                    fragment.callback?.setHeaderButton(it)
                }
                fragment.callback?.setHeaderTitle(data?.titleData)
            }
        }
    }
}
