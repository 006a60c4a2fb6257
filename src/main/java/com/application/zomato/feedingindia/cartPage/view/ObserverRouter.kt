/*
 * Routes each value emitted to an androidx.lifecycle Observer to one of many screen-specific
 * handlers, chosen by the caseId fixed at construction. Each branch casts owner to one concrete
 * fragment, activity or bottom sheet, and casts the emitted value to the type that branch expects.
 * A given (owner, caseId) pair must therefore match, or the cast throws ClassCastException on the
 * first emission. The router keeps no state of its own beyond those two fields; every handler
 * reads and writes only the views, view models and handlers of its owner. Any caseId outside 0 to
 * 28 falls through to the payment options branch.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.qrScanner.domain.RefreshClickListener
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeRetryClickListener
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.SuborderCartListener
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.utils.AnimationResources
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.locations.share.ShareState
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.data.PhotoClickEventData
import com.zomato.reviewsFeed.obp.FeedHost
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageActivity
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.ui.utils.ColorParser

/**
 * Shared observer whose behaviour is picked by [caseId]; [owner] is the screen it acts on.
 */
class ObserverRouter(val owner: Any, val caseId: Int) : Observer<Any?> {

    /**
     * Runs once per emitted value; exactly one branch handles it, and the branches share no
     * results between emissions.
     */
    override fun onChanged(v: Any?) {
        // The else branch at the end catches every unmatched id, so a wrong id fails on the
        // PaymentOptionsActivity cast rather than being ignored.
        when (caseId) {
            0 -> {

                val fragmentElement = owner as FeedingIndiaCartFragment
                // The value is unwrapped with !! further down, so a null emission throws once the
                // guards below pass.
                val shouldShow = v as Boolean?
                if (fragmentElement.isAdded()) {
                    val currentActivity = fragmentElement.getActivity()
                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                        // false hides the cart button container with GONE, so it takes no layout
                        // space; true shows it.
                        if (!shouldShow!!) {
                            fragmentElement.cartButtonContainer.setVisibility(View.GONE)
                        } else {
                            fragmentElement.cartButtonContainer.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }

            1 -> {

                val fragmentElement = owner as GoldCartFragment
                // A null value is treated as false, so the cart button is disabled rather than
                // left in its previous state.
                val enable = v as Boolean?
                val binding = fragmentElement.binding
                // binding is null outside the fragment's view lifetime, and in that case the
                // emission is ignored.
                if (binding != null) {
                    binding.cartButton?.updateState(enable ?: false)
                }
            }

            2 -> {
                val fragmentElement = owner as GenericFormActivity
                // The BusEvent payload is only type-checked and never read; the arrival of any
                // event, null included, triggers onFormEvent.
                v as BusEvent?
                fragmentElement.getFormViewModel()?.onFormEvent()
            }

            3 -> {
                val viewObject = owner as LegendsCalendarFragment
                val data = v as NitroOverlayData?
                viewObject.setContentVisibility(data!!.overlayType == 0)
                // The overlay may be null, and then only the content visibility changes.
                viewObject.nitroOverlay?.visibility = if (data.overlayType == 0) View.GONE else View.VISIBLE
                viewObject.nitroOverlay?.setItem(data)
            }

            4 -> {
                val fragmentElement = owner as NotificationPrefsFragment
                val enable = v as Boolean?
                fragmentElement.button.isEnabled = enable!!
            }

            5 -> {
                val fragmentElement = owner as SubscriptionFragment
                val backgroundColor = v as ColorData?
                if (fragmentElement.context != null) {
                    // Falls back to sushi_indigo_050 whenever getColorFromData yields null, for
                    // example for a null ColorData emission if the helper returns null for it.
                    val colorInt = AtomicViewUtils.getColorFromData(
                        fragmentElement.requireContext(),
                        backgroundColor
                    ) ?: ContextCompat.getColor(
                        fragmentElement.requireContext(),
                        R.color.sushi_indigo_050
                    )
                    // All four views get the same colour; any of them that is null is skipped.
                    fragmentElement.headerView?.setBackgroundColor(colorInt)
                    fragmentElement.containerView?.setBackgroundColor(colorInt)
                    fragmentElement.toolbarView?.setBackgroundColor(colorInt)
                    fragmentElement.statusBarView?.setBackgroundColor(colorInt)
                }
            }

            6 -> {
                val activityElement = owner as HomeActivity
                val resource = v as Resource<*>?
                when (resource?.status) {
                    Resource.Status.LOADING -> {
                        // The fragment shown at the pager's current position has its tabs reset
                        // and then refreshed. Fragments of other types are left alone.
                        val currentFragment = activityElement.pagerAdapter?.getFragment(
                            activityElement.getViewBinding().viewPager.currentItem
                        )
                        if (currentFragment is TabsFragment) {
                            currentFragment.resetTabs()
                            currentFragment.refreshTabs()
                        }
                        // The overlay item is updated here, but the overlay and its container are
                        // hidden right after; during loading only the shimmer is visible.
                        val homeOverlayData = activityElement.overlayData
                        homeOverlayData.setProgressBarType(1)
                        homeOverlayData.setOverlayType(2)
                        activityElement.getViewBinding().nitroOverlay.setItem(homeOverlayData)
                        activityElement.findViewById<ZLottieAnimationView>(R.id.success_image)
                            ?.setAnimation(AnimationResources.getLoaderAnimation())
                        activityElement.getViewBinding().overlayContainer.setVisibility(View.GONE)
                        activityElement.getViewBinding().nitroOverlay.setVisibility(View.GONE)
                        // The preference defaults to false; when it is set, the shimmer uses the
                        // priority-tabs layout instead of its current one.
                        if (BasePreferencesManager.getBoolean("show_priority_bottom_tabs", false)) {
                            activityElement.getViewBinding().shimmerLayout.setShimmerLayout(R.layout.shimmer_home_priority_tabs)
                        }
                        activityElement.getViewBinding().shimmerLayout.setVisibility(View.VISIBLE)
                        // overlayRoot must be visible for the shimmer inside it to show.
                        activityElement.getViewBinding().overlayRoot.setVisibility(View.VISIBLE)
                    }

                    Resource.Status.SUCCESS -> {
                        // Hides the whole overlay root and marks the overlay data with type 0
                        // before pushing it to the view.
                        activityElement.getViewBinding().overlayRoot.setVisibility(View.GONE)
                        val overlayDataObj = activityElement.overlayData
                        overlayDataObj.setOverlayType(0)
                        activityElement.getViewBinding().nitroOverlay.setItem(overlayDataObj)
                        // The shimmer children are touched only while the activity is alive.
                        if (!activityElement.isFinishing && !activityElement.isDestroyed) {
                            val localeShimmerLangWrapper =
                                activityElement.getViewBinding().shimmerLayout
                                    .findViewById<View>(R.id.shimmerContent) as? LinearLayout
                            val localeAnimViewContainerLangWrapper =
                                activityElement.getViewBinding().shimmerLayout
                                    .findViewById<LinearLayout>(R.id.changeLanganimationContainer)
                            // The shimmer content is looked up by id and cast safely; if it is
                            // absent or not a LinearLayout, the language-animation swap is
                            // skipped.
                            if (localeShimmerLangWrapper != null) {
                                // Only when the language-change animation container is visible is
                                // it hidden, and the shimmer title and success image are shown in
                                // its place.
                                if (localeAnimViewContainerLangWrapper != null && localeAnimViewContainerLangWrapper.getVisibility() == View.VISIBLE) {
                                    localeAnimViewContainerLangWrapper.setVisibility(
                                        View.GONE
                                    )
                                    localeShimmerLangWrapper.findViewById<ShimmerChildTextView>(R.id.title)
                                        ?.setVisibility(View.VISIBLE)
                                    localeShimmerLangWrapper.findViewById<ZLottieAnimationView>(R.id.success_image)
                                        ?.setVisibility(View.VISIBLE)
                                }
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        // If resource.data is not a HomeData, this cast throws; a null data makes
                        // homeData null, so its title is empty.
                        val homeData = resource.data as HomeData?
                        val bodyLangWrapper =
                            if (!TextUtils.isEmpty(homeData?.title)) NoContentViewData().apply {
                                this.type = NoContentViewType.LOCATION
                                this.subtitle = homeData?.subTitle ?: ""
                                this.title = homeData?.title ?: ""
                                this.setButtonText(ResourceUtils.getString(R.string.app_set_location))
                            } else null
                        val overlayDataObjLangWrapper = activityElement.overlayData
                        // The two branches differ in both content and retry listener:
                        // RefreshClickListener goes with the location view, HomeRetryClickListener
                        // with the generic one.
                        if (bodyLangWrapper != null) {
                            overlayDataObjLangWrapper.setNcvType(-1)
                            overlayDataObjLangWrapper.setNoContentViewData(bodyLangWrapper)
                            overlayDataObjLangWrapper.setNcvRefreshClickListener(
                                RefreshClickListener(
                                    activityElement,
                                    0
                                )
                            )
                        } else {
                            val networkAvalLangWrapper = NetworkUtils.isNetworkAvailable()
                            // The no-content type is 1 when a network is available and 0 when none
                            // is, so the error view follows current connectivity.
                            overlayDataObjLangWrapper.setNcvType(if (networkAvalLangWrapper) 1 else 0)
                            overlayDataObjLangWrapper.setNcvRefreshClickListener(
                                HomeRetryClickListener(
                                    activityElement,
                                    0
                                )
                            )
                        }
                        overlayDataObjLangWrapper.setSizeType(5)
                        activityElement.overlayData.setOverlayType(1)
                        activityElement.getViewBinding().nitroOverlay.setItem(overlayDataObjLangWrapper)
                        // Error state is the reverse of loading: the overlay and its container are
                        // shown, the shimmer is hidden, and overlayRoot stays visible to host
                        // them.
                        activityElement.getViewBinding().overlayContainer.setVisibility(View.VISIBLE)
                        activityElement.getViewBinding().nitroOverlay.setVisibility(View.VISIBLE)
                        activityElement.getViewBinding().shimmerLayout.setVisibility(View.GONE)
                        activityElement.getViewBinding().overlayRoot.setVisibility(View.VISIBLE)
                    }

                    else -> {}
                }
            }

            7 -> {
                val fragmentElement = owner as DineSuborderCartFragment
                // The value is unwrapped with !! only after the attachment guards pass; a null
                // emission then throws.
                val data = v as ZDineBottomSheetData?
                if (fragmentElement.isAdded()) {
                    val currentActivityLangWrapper = fragmentElement.getActivity()
                    if (currentActivityLangWrapper != null && !currentActivityLangWrapper.isFinishing() && !currentActivityLangWrapper.isDestroyed()) {
                        val listenerLangWrapper =
                            SuborderCartListener(fragmentElement)
                        // The sheet gets a SuborderCartListener wrapping this fragment and is
                        // shown through the activity's fragment manager under the tag
                        // DineBottomSheet.
                        DineBottomSheet(
                            data!!,
                            listenerLangWrapper
                        )
                            .show(
                                currentActivityLangWrapper.getSupportFragmentManager(),
                                "DineBottomSheet"
                            )
                    }
                }
            }

            8 -> {
                val fragmentElement = owner as HomeListFragment
                // This cast is non-null, so a null emission throws here.
                val supportFragmentManagerLangWrapper = v as BusEvent
                val spData = supportFragmentManagerLangWrapper.data
                // Refreshes search only for a RefreshPageData whose page is exactly "search",
                // case-sensitive. Any other payload yields null, and null.equals("search") is
                // false.
                if ((spData as? RefreshPageData)?.page.equals("search", ignoreCase = false)) {
                    HomeListFragment.refreshSearch(fragmentElement)
                }
            }

            9 -> {
                val fragmentElement = owner as BaseCartFragment
                val data = v as GenericBottomSheetData?
                if (data != null) {
                    fragmentElement.showGenericBottomSheet(data)
                }
            }

            10 -> {
                val fragmentElement = owner as BaseMenuCustomizationFragment
                val mediaActivityLangWrapper = v as Boolean?
                if (mediaActivityLangWrapper!!) {
                    fragmentElement.getBottomContainer().setVisibility(View.GONE)
                } else {
                    fragmentElement.getBottomContainer().setVisibility(View.VISIBLE)
                }
            }

            11 -> {
                val fragmentElement = owner as ChangeCustomizationFragment
                // The emitted Int is only type-checked; the handler recomputes the whole state
                // from the view model and adapter on every emission.
                v as Int?
                var diff = false
                val vmLangWrapper = fragmentElement.customisationViewModel
                if (vmLangWrapper != null) {
                    val qty = vmLangWrapper.quantityState
                    if (qty != null) {
                        val items = fragmentElement.getAdapter().items
                        if (items != null) {
                            // A changed quantity on any cart item enables the update action
                            for (item in items) {
                                val orderItem = (item as? CartOrderItemData)?.orderItem
                                // Compares the stored quantity for each order item against the
                                // item's own quantity. For example, a map value of 3 against a
                                // quantity of 2 sets diff. For items that are not
                                // CartOrderItemData both sides look up null, so they count as
                                // changed only if the map holds a null key.
                                if (qty.quantityMap[orderItem] != orderItem?.quantity) {
                                    diff = true
                                    break
                                }
                            }
                        }
                    }
                }
                // A difference enables the button in the theme colour and shows the update title;
                // no difference disables it in grey and shows the repeat title. Either title may
                // be null along the config chain.
                if (diff) {
                    fragmentElement.actionButton?.isEnabled = true
                    fragmentElement.actionButton?.setButtonColor(ResourceUtils.getColorFromAttr(R.attr.themeColor500))
                    fragmentElement.getTitleView()
                        .setText(fragmentElement.getInitModel().getCustomisationConfig()?.menuItemAddNewConfigData?.repeatCustomisationSheetType3Data?.updateTitle)
                } else {
                    fragmentElement.actionButton?.isEnabled = false
                    fragmentElement.actionButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_600))
                    fragmentElement.getTitleView()
                        .setText(fragmentElement.getInitModel().getCustomisationConfig()?.menuItemAddNewConfigData?.repeatCustomisationSheetType3Data?.repeatTitle)
                }
            }

            12 -> {
                val fragmentElement = owner as MenuCustomizationFragment
                // This cast is non-null, so a null emission throws; payloads of other types are
                // ignored.
                val events = v as BusEvent
                val data = events.data as? CustomiseItemSelectResultModel
                if (data != null) {
                    val viewModel = fragmentElement.getCustomisationViewModel()
                    if (viewModel != null) {
                        // Hands the selection to the repository's selection handler together with
                        // the view model's current customisation state.
                        viewModel.customisationRepo.itemSelectionHandler.onCustomiseItemSelected(
                            data,
                            viewModel.customisationState
                        )
                    }
                }
            }

            13 -> {
                val fragmentElement = owner as MenuSearchFragment
                val openAddOnRecommendationLangWrapper = v as OpenAddOnRecommendationModel?
                if (openAddOnRecommendationLangWrapper != null && !CollectionUtils.isEmpty(
                        openAddOnRecommendationLangWrapper.getItems()
                    ) && !openAddOnRecommendationLangWrapper.getHeaderTitle().isNullOrEmpty()
                ) {
                    // The work runs 100 ms later on the fragment's handler rather than
                    // immediately; if the handler is null, nothing is posted.
                    fragmentElement.handler?.postDelayed(
                        androidx.camera.camera2.internal.w(
                            6,
                            fragmentElement,
                            openAddOnRecommendationLangWrapper
                        ),
                        100L
                    )
                }
            }

            14 -> {
                val fragmentElement = owner as MenuTabFragment
                val snippetResponseData = v as SnippetResponseData?
                fragmentElement.stickyTabSnippetType5
                    .setData(snippetResponseData!!.snippetData as TabSnippetType5Data)
                fragmentElement.tabContainer?.setPadding(0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, 0)
                // A null searchFilterTopPadding gives a top padding of 0.
                fragmentElement.searchFilterView
                    .setPadding(0, fragmentElement.searchFilterTopPadding ?: 0, 0, 0)
                val stickyTabContainerHeight = fragmentElement.stickyTabHeight
                // The sticky tab height is cached once, from the snippet's measured height. If the
                // snippet has not been measured yet, that height is 0, so the next emission
                // measures again.
                if (stickyTabContainerHeight == null || stickyTabContainerHeight == 0) {
                    fragmentElement.stickyTabHeight = fragmentElement.stickyTabSnippetType5.getMeasuredHeight()
                    // The expanded height of the expand/collapse helper is kept equal to the
                    // cached sticky tab height.
                    fragmentElement.expandCollapseViewUtil?.expandedHeight = fragmentElement.stickyTabHeight as Int
                }
                // The snippet is hidden after its data is set and its height is read.
                fragmentElement.stickyTabSnippetType5.setVisibility(View.GONE)
            }

            15 -> {
                val fragmentElement = owner as PromoFragmentV3
                val actionItemDataLangWrapper = v as ActionItemData?
                if (fragmentElement.isAdded()) {
                    val currentActivityLangWrapper = fragmentElement.getActivity()
                    if (currentActivityLangWrapper != null && !currentActivityLangWrapper.isFinishing() && !currentActivityLangWrapper.isDestroyed()) {
                        ActionItemResolver.resolve(
                            actionItemDataLangWrapper,
                            currentActivityLangWrapper,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }

            16 -> {
                val fragmentElement = owner as RatingFormBottomSheet
                val event = v as PhotoClickEventData?
                val attachedPhotoList = event!!.list
                if (attachedPhotoList != null) {
                    val intent = Intent(
                        fragmentElement.context,
                        SelectMediaActivity::class.java
                    )
                    // Opens the media picker for a review with the already attached photos
                    // preselected, preview on, and the event's extra data passed along.
                    intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
                    intent.putExtra("selected_media_photo_list", attachedPhotoList)
                    intent.putExtra("SHOW_PREVIEW", true)
                    intent.putExtra("extra", event.extraData)
                    // The result is delivered to this sheet's onActivityResult under request code
                    // 6969.
                    fragmentElement.startActivityForResult(
                        intent,
                        6969
                    )
                }
            }

            17 -> {
                val fragmentElement = owner as TvShowDetailActivity
                val textData = v as ZTextData?
                fragmentElement.bottomSheetSubtitle3.let {
                    AtomicViewUtils.setTextData(
                        it,
                        textData
                    )
                    it.startAnimation(
                        AnimationUtils.loadAnimation(
                            fragmentElement,
                            R.anim.item_animation_fall_down
                        )
                    )
                }
            }

            18 -> {
                val sheetElement = owner as GenericFormBottomSheet
                // Non-BusEvent values throw at the cast; payloads that are not
                // GenericFormBottomSheetData are ignored.
                val data = (v as BusEvent).data as? GenericFormBottomSheetData
                // When API data is present, the sheet content is loaded from it; otherwise the
                // existing items are refreshed from the same data.
                if (data != null && data.getApiData() != null) {
                    sheetElement.viewModel?.loadBottomSheetContent(data)
                } else if (data != null) {
                    sheetElement.viewModel?.refreshBottomSheetItems(data)
                }
            }

            19 -> {
                val crystalTopFragmentElement = owner as CrystalTopFragmentV2
                // The Triple cast is unchecked, so element types are not verified here; a null
                // value throws at the !!.
                val param = v as Triple<Any?, Any?, Any?>?
                crystalTopFragmentElement.handleTopData(param!!)
            }

            20 -> {
                val paymentCartFragment = owner as ZomatoPayV3CartFragment
                val nitroOverlayData = v as NitroOverlayData?
                nitroOverlayData!!
                val rootView = paymentCartFragment.binding
                val orderButton = rootView.bottomContainer
                val noInternetView = rootView.nitroOverlay

                (noInternetView as? BaseNitroOverlay)?.setItem(nitroOverlayData)
                // overlayType 1 tells the page view model about the overlay error and hides the
                // bottom order container; every other type shows the container.
                if (nitroOverlayData.overlayType == 1) {
                    paymentCartFragment.getPageViewModel().onOverlayError()
                    orderButton.visibility = View.GONE
                } else {
                    orderButton.visibility = View.VISIBLE
                }
            }

            21 -> {
                val fragmentElement = owner as LocationMapFragment
                val zLatLngLangWrapper = v as ZLatLng?
                if (zLatLngLangWrapper != null) {
                    fragmentElement.binding.locationErrorView.visibility = View.GONE
                    // Setting errorData to null notifies that LiveData's own observers before the
                    // camera moves.
                    fragmentElement.viewmodel.errorData.setValue(null)
                    fragmentElement.isLocationPicked = true
                    fragmentElement.locationSource = LocationMapFragment.DEFAULT_LOCATION_SOURCE
                    fragmentElement.setMapLoading(false)
                    fragmentElement.moveCameraTo(zLatLngLangWrapper)
                }
            }

            22 -> {
                val fragmentElement = owner as SaveAddressFragment
                val booleanLangWrapper = v as Boolean?
                if (fragmentElement.isFullScreen()) {
                    if (booleanLangWrapper!!) {
                        val rootLayout = fragmentElement.binding.rootLayout
                        val heightLangWrapper = ViewUtils.getScreenHeight()
                        ViewUtils.setViewHeight(rootLayout, heightLangWrapper)
                    } else if (fragmentElement.view?.getLayoutParams() != null) {
                        fragmentElement.view?.getLayoutParams()?.height = -1
                    }
                }
                // The layout is updated on every emission, whether or not the keyboard state
                // changed.
                fragmentElement.updateLayout()
                // The work below runs only when the keyboard state actually changes, and the new
                // state is stored first.
                if (fragmentElement.isKeyboardOpen != booleanLangWrapper) {
                    fragmentElement.isKeyboardOpen = booleanLangWrapper!!
                    if (booleanLangWrapper) {
                        val rect = Rect()
                        // Reads the window's visible area while the keyboard is open, so the
                        // delayed task gets the space left above it.
                        fragmentElement.binding.rootLayout.getWindowVisibleDisplayFrame(rect)
                        // Removes any pending callbacks first, so only the latest posted task
                        // runs, 50 ms later.
                        fragmentElement.handler
                            .removeCallbacksAndMessages(null)
                        fragmentElement.handler.postDelayed(
                            androidx.room.p(6, fragmentElement, rect),
                            50L
                        )
                    } else {
                        // A closed keyboard restores the scroll container's bottom padding to
                        // sushi_spacing_extra and clears the bottom container's padding.
                        val dimensionPixelOffsetLangWrapper =
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                        fragmentElement.binding.scrollContainer
                            .setPadding(0, 0, 0, dimensionPixelOffsetLangWrapper)
                        fragmentElement.binding.bottomContainer.setPadding(0, 0, 0, 0)
                    }
                }
            }

            23 -> {
                val activityElement = owner as SaveSharedAddressActivity
                val state = v as ShareState?
                if (state == ShareState.Done) {
                    activityElement.finish()
                } else if (state is ShareState.Error) {
                    Toast.makeText(activityElement, state.message, Toast.LENGTH_LONG)
                        .show()
                }
            }

            24 -> {
                val fragmentElement = owner as BaseFeedPostFragment
                val error = v as String?
                if (fragmentElement.isAdded()) {
                    val currentActivityLangWrapper = fragmentElement.getActivity()
                    if (currentActivityLangWrapper != null && !currentActivityLangWrapper.isFinishing() && !currentActivityLangWrapper.isDestroyed()) {
                        Toast.makeText(currentActivityLangWrapper, error, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            25 -> {
                val fragmentElement = owner as FeedbackFragment
                // Both numbers are converted with toInt, so for example Pair(2L, 5.0) calls
                // updateItems(2, 5); a null value throws at the !!.
                val data = v as Pair<Number, Number>?
                fragmentElement.getFeedbackAdapter()
                    .updateItems(data!!.first.toInt(), data.second.toInt())
            }

            26 -> {
                val reviewDisplayFragment = owner as ReviewDisplayFragment
                val param = v as Pair<List<UniversalRvData>?, ButtonData?>?
                val parentFragmentLangWrapper =
                    reviewDisplayFragment.getParentFragment()
                // Loaded reviews and the button are forwarded only when the parent fragment is a
                // FeedHost; otherwise the emission is dropped, and the value is not unwrapped.
                if (parentFragmentLangWrapper is FeedHost) {
                    parentFragmentLangWrapper.onReviewsLoaded(
                        param!!.first,
                        param.second
                    )
                }
            }

            27 -> {
                val fragmentElement = owner as GiftCardLandingPageActivity
                // Any event, or null, finishes the activity; the payload is not read.
                v as BusEvent?
                fragmentElement.finish()
            }

            28 -> {
                val modelLangWrapper = owner as ZWalletCartFragment
                val data = v as PaymentFailureData?
                ZWalletCartFragment.handlePaymentFailure(modelLangWrapper, data)
            }

            else -> {
                val activityElement = owner as PaymentOptionsActivity
                val header = v as Header?
                when (activityElement.page) {
                    // Without a header the title falls back to the select-payment-method string,
                    // and the colours and subtitle are left unchanged.
                    PaymentOptionsPageType.SELECT -> if (header == null) {
                        activityElement.titleTextView?.text = activityElement.getString(R.string.payments_select_payment_method_title)
                    } else {
                        activityElement.titleTextView?.text = header.title
                        val titleColor: String? = header.titleColor
                        // The header colour is parsed only when both it and the title view exist;
                        // otherwise the title is set to sushi_black.
                        if (titleColor != null && activityElement.titleTextView != null) {
                            activityElement.titleTextView?.setTextColor(ColorParser.parseColor(titleColor))
                        } else {
                            activityElement.titleTextView?.setTextColor(activityElement.getResources().getColor(R.color.sushi_black))
                        }
                        // The subtitle is shown only when the header carries one. A null subtitle
                        // leaves the view's visibility and text as they were, and a missing
                        // subtitle colour falls back to sushi_blue_500.
                        if (header.subtitle != null) {
                            activityElement.subtitleTextView?.visibility = View.VISIBLE
                            activityElement.subtitleTextView?.text = header.subtitle
                            val subtitleColor: String? = header.subtitleColor
                            if (subtitleColor != null) {
                                activityElement.subtitleTextView?.setTextColor(ColorParser.parseColor(subtitleColor))
                            } else {
                                activityElement.subtitleTextView?.setTextColor(
                                    activityElement.getResources().getColor(R.color.sushi_blue_500)
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
