/*
 * Turns LiveData emissions into screen-specific UI work through a single Observer class. Each
 * instance pairs a target object with an integer handler id. onChanged switches on that id, casts
 * the target to the one screen or view model type the id expects, and reads the emitted value as
 * that branch's payload type. The pairing is fixed at construction, so the code that registers the
 * observer must pass a target whose class matches the id, or the unchecked cast in that branch
 * throws ClassCastException. Ids outside 0 to 28 all fall through to the location search branch at
 * the end.
 */
package com.application.zomato.tabbed.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.ActionClickListener
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.PillClickListener
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartNextActionHandler
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.EDVPopupActionListener
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.NitroOverlayClickListener
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.adapter.PromoRecyclerAdapter
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.dialog.ConfirmationDialog
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlin.Pair

/**
 * Shared LiveData observer; [handlerId] selects which screen's handling runs for [target].
 */
@Suppress("UNCHECKED_CAST")
class LiveDataObserver(val target: Any, val handlerId: Int) : Observer<Any?> {
    /**
     * LiveData calls this with each new value, and data may be null. Branches that use as? turn a
     * null or mistyped payload into null. Branches that use a plain cast throw ClassCastException
     * on a value of another type, although a plain cast to a nullable type such as
     * List<UniversalRvData>? still lets null through.
     */
    override fun onChanged(data: Any?) {
        // Each emission runs exactly one branch, and no branch checks the target's class before
        // casting it.
        when (handlerId) {
            0 -> {
                val activity: HomeActivity = target as HomeActivity
                // The emitted value is not read here; any emission simply notifies the activity.
                activity.onEventTriggered()
            }

            1 -> {
                val fragment: ProfileFragment = target as ProfileFragment
                // fragment.activity is null once the fragment is detached, and then no screen is
                // started; the emitted value is never read in this branch.
                fragment.activity?.let { safeActivity ->
                    val intent = Intent(safeActivity, CoverPhotoActivity::class.java)
                    safeActivity.startActivity(intent)
                }
            }

            2 -> {
                val fragment: ZomatoPayV3CartFragment = target as ZomatoPayV3CartFragment
                val data: CartNextActionData? = data as? CartNextActionData
                // The action is forwarded only when the fragment is added, its host activity is
                // neither finishing nor destroyed, and that activity implements
                // CartNextActionHandler; in every other case the emission is dropped without
                // notice.
                fragment.takeIf { it.isAdded }?.activity?.takeUnless { it.isFinishing || it.isDestroyed }
                    ?.let { safeActivity ->
                        (safeActivity as? CartNextActionHandler)?.onCartNextAction(data!!)
                    }
            }

            3 -> {
                val fragment: ZPLFragment = target as ZPLFragment
                // This is a plain cast, so the emission must be a non-null Boolean.
                val isAnimationFinished: Boolean = data as Boolean
                // The loading view is hidden only once the animation reports finished. A false
                // value leaves the loading view as it is and keeps swipe refresh off.
                if (isAnimationFinished) {
                    fragment.loadingView?.setVisibility(View.GONE)
                    val swipeRefreshLayout: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                    // Swipe refresh is enabled only when the animation has finished, the layout
                    // exists and is not refreshing. Every other path disables it.
                    if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing) {
                        fragment.setSwipeRefreshEnabled(true)
                    } else {
                        fragment.setSwipeRefreshEnabled(false)
                    }
                } else {
                    fragment.setSwipeRefreshEnabled(false)
                }
            }

            4 -> {
                val fragment: GenericBottomSheet = target as GenericBottomSheet
                val buttonData: ButtonData? = data as? ButtonData
                // A null or non-ButtonData emission hides the bottom button instead of binding it.
                if (buttonData == null) {
                    fragment.binding.bottomButton.root.visibility = View.GONE
                } else {
                    // The defaults are written into the emitted object itself, so a type or size
                    // that the data already has wins. For example, a null type becomes solid while
                    // outline stays outline, and any later reader of the same ButtonData sees the
                    // filled values.
                    buttonData.type = buttonData.type ?: "solid"
                    buttonData.size = buttonData.size ?: "large"
                    fragment.binding.bottomButton.root.apply {
                        // A listener is attached only when a click action exists; without one, any
                        // listener set earlier on this view stays in place.
                        buttonData.clickAction?.let {
                            this.setOnClickListener(
                                ActionClickListener(
                                    1,
                                    it,
                                    fragment,
                                    buttonData
                                )
                            )
                        }
                    }
                    // This runs after the defaults above, so applyButtonData receives the filled
                    // type and size.
                    GenericBottomSheet.applyButtonData(fragment.binding.bottomButton.root as? ViewGroup, buttonData)
                    // The != true check treats a missing sheet config like false: the second
                    // button is hidden and the first button gets the extra bottom spacing. Margins
                    // change only when the layout params are MarginLayoutParams.
                    if (fragment.sheetConfig?.bottomButton2Exists != true) {
                        fragment.hideBottomButton2()
                        (fragment.binding.bottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }
                    // Only sheets of the top-margin type get the extra top spacing; other types
                    // keep whatever top margin the layout already has.
                    if (fragment.sheetData?.type == GenericBottomSheet.TYPE_WITH_TOP_MARGIN) {
                        (fragment.binding.bottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                }
            }

            5 -> {
                val fragment: CrystalTopFragmentV2 = target as CrystalTopFragmentV2
                val smallVisible: Boolean? = data as? Boolean
                fragment.requireBinding().headerContainer.indicatorView.apply {
                    // The result is three-way: true shows the indicator, while false, null or a
                    // non-Boolean payload all hide it.
                    visibility = smallVisible?.let {
                        if (it) View.VISIBLE else View.GONE
                    } ?: View.GONE
                }
            }

            6 -> {
                val fragment: TipsCartBottomSheet = target as TipsCartBottomSheet
                val error: String? = data as? String
                // The toast appears only while the fragment is added and its activity is live; its
                // text is the emitted string, which is null for a non-String payload.
                fragment.takeIf { it.isAdded }?.activity?.takeUnless { it.isFinishing || it.isDestroyed }
                    ?.let {
                        Toast.makeText(fragment.context, error, Toast.LENGTH_SHORT)
                            .show()
                    }
            }

            7 -> {
                val fragment: DineCheckoutCartFragment = target as DineCheckoutCartFragment
                val data: GenericCartButton.GenericCartButtonData? = data as? GenericCartButton.GenericCartButtonData
                // A cart button payload shows the container and binds the button, while null or
                // another type hides the container.
                data?.let {
                    fragment.cartButtonContainer?.visibility = View.VISIBLE
                    fragment.cartButton?.setCartButtonData(it)

                    // slide up animation
                    if (fragment.hasAnimatedCartButton.not()) {
                        // The flag is set before the animation starts and is never cleared in this
                        // branch, so the slide-in plays once per fragment instance even when later
                        // emissions rebind the button.
                        fragment.hasAnimatedCartButton = true
                        val anim = AnimationUtils.loadAnimation(
                            fragment.cartButtonContainer?.context,
                            R.anim.item_animation_slide_from_bottom
                        )
                        fragment.cartButtonContainer?.startAnimation(anim)
                    }
                } ?: run {
                    fragment.cartButtonContainer?.visibility = View.GONE
                }
            }

            8 -> {
                val fragment: DineSuborderCartFragment = target as DineSuborderCartFragment
                val actionData: ActionItemData? = data as? ActionItemData
                // This uses the same attachment and activity-state guard as the cart branch above;
                // the resolver receives actionData even when it is null because of a type
                // mismatch.
                fragment.takeIf { it.isAdded }?.activity?.takeUnless { it.isFinishing || it.isDestroyed }
                    ?.let { safeActivity ->
                        ActionItemResolver.resolve(
                            actionData, safeActivity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
            }

            9 -> {
                // Handling is delegated to a static function on the customization fragment; a null
                // list is passed through as null.
                BaseMenuCustomizationFragment.onCustomizationListChanged(
                    target as BaseMenuCustomizationFragment,
                    data as List<UniversalRvData>?
                )
            }

            10 -> {
                val fragment: CartOosRecommendationFragment =
                    target as CartOosRecommendationFragment

                // A payload that is not a NitroOverlayData, or an overlay with a null type, takes
                // the hide path below.
                val overlayType = (data as? NitroOverlayData)?.overlayType

                // The two paths mirror each other. Hiding the overlay restores the header and the
                // menu button, and showing it hides both, so the overlay and the header are never
                // visible together after this branch.
                if (overlayType == null) {
                    fragment.nitroOverlay?.visibility = View.GONE
                    fragment.header.visibility = View.VISIBLE
                    fragment.btMenu.visibility = View.VISIBLE
                } else {
                    // A plain cast works here because a non-null overlayType can only have come
                    // from a NitroOverlayData.
                    fragment.nitroOverlay?.setItem(data as NitroOverlayData)
                    fragment.nitroOverlay?.let { overlay ->
                        AtomicViewUtils.updateMargins(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            0,
                            overlay
                        )
                    }
                    // The fragment and listener id 0 are passed along; which action that id
                    // selects is decided inside NitroOverlayClickListener.
                    fragment.nitroOverlay?.setOverlayClickInterface(NitroOverlayClickListener(fragment, 0))
                    fragment.nitroOverlay?.visibility = View.VISIBLE
                    fragment.header.visibility = View.GONE
                    fragment.btMenu.visibility = View.GONE
                }
            }

            11 -> {
                val fragment: EDVCustomisationFragment = target as EDVCustomisationFragment
                val indexedData: EDVIndexedData<*>? = data as? EDVIndexedData<*>
                // A popup is shown only for an emission whose index equals the fragment's current
                // selection. For example, selectedIndex 2 with an emitted index of 3 does nothing.
                if (indexedData != null && fragment.selectedIndex == indexedData.index) {
                    // The payload must be a Pair whose second element is the popup definition; the
                    // first element is not read here.
                    val popup = (indexedData.data as Pair<*, *>).second as PopupObject
                    val dialog = ConfirmationDialog.Builder(fragment.activity)
                    dialog.title = popup.title
                    dialog.positiveButtonText = popup.btnLabel
                    dialog.negativeButtonText = popup.cancelBtnLabel
                    // The listener receives the whole indexed data, so the positive and negative
                    // handlers can tell which entry raised the popup.
                    dialog.dialogClickListener = EDVPopupActionListener(fragment, indexedData)
                    dialog.show()
                }
            }

            12 -> {
                val activity: MenuCartActivity = target as MenuCartActivity
                // The nullable Boolean is passed through unchanged inside a CartUpdateAction,
                // which is handed to enqueueAction rather than applied directly here.
                val state: Boolean? = data as Boolean?
                activity.enqueueAction(MenuCartActivity.CartUpdateAction(activity, state))
            }

            13 -> {
                val viewModel: FavoriteCategoryViewModel = target as FavoriteCategoryViewModel
                // The emitted value is ignored; every emission triggers a refresh.
                viewModel.refreshData()
            }

            14 -> {
                val activity: PromoActivity = target as PromoActivity
                val vouchers: List<Voucher>? = data as List<Voucher>?
                if (vouchers != null && vouchers.isNotEmpty()) {
                    for (voucher in vouchers) {
                        // An index of -1 marks "not found", so the placeholder PromoVHData built
                        // here is used only if a match replaces it.
                        var match = android.util.Pair<Int, Any>(-1, PromoVHData(voucher, true))
                        // The adapter is read again for each emitted voucher, and items are
                        // searched only when it is a PromoRecyclerAdapter.
                        val adapter = activity.recyclerView.adapter
                        if (adapter is PromoRecyclerAdapter) {
                            val items: List<CustomRecyclerViewData> = adapter.allItems()
                            if (items.isNotEmpty()) {
                                for (index in items.indices) {
                                    val item = items[index]
                                    if (item is PromoVHData) {
                                        val existingVoucher = item.voucher
                                        // Vouchers match on voucherCode alone, and a stored
                                        // voucher with a null code never matches. Because of the
                                        // break, the first match in adapter order wins.
                                        if (existingVoucher != null && existingVoucher.voucherCode != null &&
                                            existingVoucher.voucherCode == voucher.voucherCode
                                        ) {
                                            match = android.util.Pair<Int, Any>(index, item)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // For a match, only non-null bottomContainer and applyButton values
                        // overwrite the stored ones, while isAdditionalInfoFetched is always
                        // copied. For example, a voucher whose code sits at adapter position 4
                        // mutates item 4 in place and redraws position 4, with the matched item as
                        // payload.
                        if (match.first != -1) {
                            val index: Int = match.first
                            val matchedData = match.second as PromoVHData
                            val matchedVoucher = matchedData.voucher
                            if (matchedVoucher != null) {
                                if (voucher.bottomContainer != null) {
                                    matchedVoucher.bottomContainer = voucher.bottomContainer
                                }
                                if (voucher.applyButton != null) {
                                    matchedVoucher.applyButton = voucher.applyButton
                                }
                                matchedVoucher.isAdditionalInfoFetched = voucher.isAdditionalInfoFetched
                                activity.recyclerView.adapter?.notifyItemChanged(index, matchedData)
                            }
                        }
                    }
                }
            }

            15 -> {
                val fragment: OrderForSomeOneFragment = target as OrderForSomeOneFragment
                val message: String? = data as? String
                Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
            }

            16 -> {
                // The raw emission is handed to the search fragment's static handler without any
                // cast.
                SearchV14Fragment.onSearchResultObserved(target as SearchV14Fragment, data)
            }

            17 -> {
                // Handling is delegated to a static function on the view model; the plain cast
                // lets a null list through.
                AutoSuggestViewModel.onAutoSuggestListChanged(
                    target as AutoSuggestViewModel,
                    data as List<UniversalRvData>?
                )
            }

            18 -> {
                val activity: FullScreenVideoPlayer1Activity = target as FullScreenVideoPlayer1Activity
                val textData: ZTextData? = data as ZTextData?
                if (activity.shouldHideTitle()) {
                    activity.titleTextView?.visibility = View.GONE
                } else {
                    activity.titleTextView?.visibility = View.VISIBLE
                    activity.titleTextView?.let {
                        AtomicViewUtils.bindTextData(it, textData)
                    }
                }
            }

            19 -> {
                val fragment: ZomatoAwardsFragment = target as ZomatoAwardsFragment
                val snippetList: ArrayList<SnippetResponseData>? =
                    data as? ArrayList<SnippetResponseData>
                // The refresh spinner stops whatever the payload is. After that, the three view
                // model collections are cleared before the adapter receives the new list, so a
                // null or non-ArrayList payload still empties those collections but leaves the
                // adapter's contents unchanged.
                fragment.swipeRefreshLayout.isRefreshing = false

                fragment.viewModel?.snippetMap()?.clear()
                fragment.viewModel?.snippetListMap()?.clear()
                fragment.viewModel?.snippetList()?.clear()

                snippetList?.let {
                    fragment.adapter?.updateItems(it)
                }
                // The parent overlay is hidden on every path, including an empty or mistyped
                // payload.
                fragment.parentOverlay.visibility = View.GONE
            }

            20 -> {
                val fragment: GenericListingFragment = target as GenericListingFragment
                // setHeaderData receives null whenever the emission is not a HeaderData.
                fragment.setHeaderData(data as? HeaderData)
            }

            21 -> {
                val v: CrystalActivityV2 = target as CrystalActivityV2
                // The emission must be a non-null BusEvent. Only its payload is forwarded, and it
                // arrives as null when it is not a PipCloseEventData.
                val data: PipCloseEventData? = (data as BusEvent).payload as? PipCloseEventData
                v.onPipCloseEvent(data)
            }

            22 -> {
                val fragment: com.zomato.crystal.view.CrystalTopFragmentV2 =
                    target as com.zomato.crystal.view.CrystalTopFragmentV2
                val isVisible: Boolean? = data as? Boolean
                // The container is shown only for true; false, null or another type all hide it.
                fragment.containerView?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            }

            23 -> {
                val vm: CrystalFragmentV2VMImpl = target as CrystalFragmentV2VMImpl
                val data: MqttCrystalTrackingMessagePayload? =
                    data as? MqttCrystalTrackingMessagePayload
                // Handling is delegated to a static function on the view model, which receives
                // null for any payload of another type.
                CrystalFragmentV2VMImpl.onTrackingMessage(vm, data)
            }

            24 -> {
                val fragment: ZPayDiningStatusFragment =
                    target as ZPayDiningStatusFragment
                val data: ZPayDiningStatusPageBottomContainer? =
                    data as? ZPayDiningStatusPageBottomContainer
                // Three cases are possible. A container that carries snackbar data shows and binds
                // the snackbar, a container without it leaves the snackbar as it was, and a null
                // container hides it.
                if (data != null) {
                    data.snackbar?.let { safeSnackbarData ->
                        fragment.snackbarView?.visibility = View.VISIBLE
                        fragment.snackbarView?.setData(safeSnackbarData)
                    }
                } else {
                    fragment.snackbarView?.visibility = View.GONE
                }

                // The button binding and the click listener run even for a null container, so the
                // button receives null data and listener id 7 holds a null container.
                fragment.bottomButton?.setMultiLineButtonDataWithVisibility(
                    data?.button
                )
                fragment.bottomButton?.setOnClickListener(PillClickListener(7, fragment, data))
            }

            25 -> {
                val fragment = target as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
                // The emitted value is ignored; any emission reloads the cart.
                fragment.refreshCart()
            }

            26 -> {
                val v: UserAddressesActivity = target as UserAddressesActivity
                // The emitted value is ignored; any emission reloads the address list.
                v.refreshAddresses()
            }

            27 -> {
                val fragment: SaveAddressFragment = target as SaveAddressFragment
                val data: UniversalRvData? = data as? UniversalRvData
                data?.let {
                    // A row is acted on only while the fragment is attached and the item is found
                    // in the adapter's items. The index must be non-negative and below its item count.
                    if (fragment.isAdded) {
                        fragment.adapter?.let {
                            // indexOf compares with equals and returns the first equal item, or -1
                            // when the item is absent, in which case the range check skips the
                            // update.
                            val index = it.items.indexOf(data)
                            if (index >= 0 && index < it.itemCount) {
                                it.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }

            28 -> {
                val activity = target as LocationSearchActivity
                // The emitted value is not read in this branch.
                activity.runAfterKeyboardHidden(androidx.camera.camera2.internal.h0(activity, 12))
            }

            else -> {
                // Every id not matched above lands here, so any other handler id requires a
                // LocationSearchFragment target.
                val fragment: LocationSearchFragment =
                    target as LocationSearchFragment
                val resultData: Pair<*, *>? = data as Pair<*, *>?
                LocationTrackerImpl.trackEvent("location_search_show_current_location")
                resultData?.let {
                    if (fragment.isAdded) {
                        // A non-null first element is cast to the confirm-location init model and
                        // opens that screen. A null first element instead reports the missing
                        // current location to the search controller. Both calls go through
                        // listenerRef, so nothing happens when the reference or its referent is
                        // null.
                        if (it.first != null) {
                            fragment.listenerRef?.get()
                                ?.openConfirmLocation(it.first as ConfirmLocationFragment.InitModel)
                        } else {
                            fragment.listenerRef?.get()?.searchController()?.onCurrentLocationMissing()
                        }
                        // After either branch, a delayed task carrying the fragment and the result
                        // pair is posted on the binding root with a 200 ms delay; it is posted
                        // only when the fragment was added at emission time.
                        ViewUtils.getRoot(fragment.binding).postDelayed(
                            androidx.camera.camera2.internal.s(15, fragment, resultData), 200L
                        )
                    }
                }
            }
        }
    }
}
