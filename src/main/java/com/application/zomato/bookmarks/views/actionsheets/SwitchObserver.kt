/*
 * Routes LiveData emissions from many unrelated screens through one Observer. Each instance is
 * built with a target object and a case index, and onChanged casts the target and the emitted
 * value to the types that case expects, then updates that target's views, adapter or view model.
 * The index is fixed at construction, so an instance always runs the same branch, and any index
 * outside 0 to 28 falls through to the address-form launch. The casts are unchecked, so pairing an
 * index with the wrong target or value type throws ClassCastException when a value is emitted.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.CartClickListener
import com.application.zomato.feedingindia.cartPage.view.CartTouchListener
import com.application.zomato.gold.newgold.history.GenericTabResponse
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.language.sideProfile.genericForm.FormClickListener
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.search.events.model.EventCollectionData
import com.application.zomato.search.events.model.EventCtlHorizontalRvData
import com.application.zomato.search.events.model.EventsHeaderData
import com.application.zomato.search.events.viewModel.EventsListState
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.base.BaseRvAction
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.commonskit.CommonsServiceLocator
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.aerobar.AeroBar
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.android.zcommons.search.data.AutoSuggestionUpdate
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSourceMapper
import com.zomato.library.locations.address.v2.rv.AddressRvViewHolder
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationCallback
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationService
import com.zomato.ui.android.mvvm.recyclerview.MvvmDataIdItem
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.snippets.ToastSnippetHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.ActivityUtils2
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResult

/**
 * Observer shared by several screens: [target] is the owning screen and [caseIndex] selects its handler.
 */
class SwitchObserver(val target: Any, val caseIndex: Int) : Observer<Any?> {
    /**
     * Picks the branch only by caseIndex. Most branches cast t with a plain as, so a null emission
     * throws at once for cases whose cast is non-nullable, such as 3, 8, 10, 13, 18 and 25.
     */
    override fun onChanged(t: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 shows a toast for a bookmark collection action. A null emission does
                // nothing, and the toast is skipped when the fragment has no activity or its
                // activity is finishing or destroyed.
                val fragment = target as BottomSheetBookmarkCollectionAction
                val toastData = t as ToastType2ActionData?
                if (toastData != null) {
                    fragment.activity?.let { activity ->
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            // A new ToastActionPresenter wrapping the current activity is passed
                            // with each toast shown.
                            ToastSnippetHelper.showToast(
                                activity,
                                toastData,
                                ToastActionPresenter(activity)
                            )
                        }
                    }
                }
            }
            1 -> {
                // Case 1 shows the emitted message as a short Toast, but only while the fragment
                // is added and its activity is neither finishing nor destroyed. A null message is
                // passed to Toast.makeText unchanged.
                val fragment = target as BrandReferralFragment
                val errorMessage = t as String?
                fragment.takeIf {
                    it.isAdded
                }?.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                // Case 2 drives a paged history list. When the adapter is empty, loading and
                // errors appear in the full-page overlay. Once items exist they appear in the
                // adapter's load-more footer instead, so an error on a later page keeps the loaded
                // items visible.
                val fragment = target as GoldHistoryFragment
                val resource = t as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // The overlay type is set both on the view and on its data object
                            // before setItem, so the view and the data it is rebound with carry
                            // the same type.
                            fragment.overlay.setOverlayType(0)
                            fragment.overlay.setItem(fragment.overlay.data?.apply {
                                overlayType = 0
                            })
                            // Marking load-more finished before adding items ends any footer state
                            // started by an earlier LOADING emission.
                            fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            val response = resource.data as GenericTabResponse?
                            val result = response?.result
                            if (result != null) {
                                // Result snippets pass through SearchResultCurator before being
                                // added. addItems appends, so each successful page extends the
                                // list rather than replacing it.
                                val transformedResults = SearchResultCurator.curateSnippets(result)
                                fragment.adapter.addItems(transformedResults)
                            }
                            if (response != null) {
                                // The page_success event is tracked for every non-null response,
                                // even one whose result is null.
                                OrderingUiKitUtils.trackingProvider.trackEvent(
                                    response,
                                    "page_success"
                                )
                            }
                        }
                        Resource.Status.LOADING -> {
                            // Example: with 10 items loaded, a LOADING emission only starts the
                            // footer spinner. With 0 items it switches the overlay to type 3.
                            if (fragment.adapter.itemCount > 0) {
                                fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            } else {
                                fragment.overlay.setOverlayType(3)
                                fragment.overlay.setItem(fragment.overlay.data?.apply {
                                    overlayType = 3
                                })
                            }
                        }
                        Resource.Status.ERROR -> {
                            if (fragment.adapter.itemCount > 0) {
                                fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            } else {
                                // The no-content type depends on connectivity and message. Offline
                                // gives type 0. Online with a null or empty message gives type 1.
                                // Online with a message gives type -1, the default style and that
                                // message as text.
                                fragment.overlay.setItem(fragment.overlay.data?.apply {
                                    overlayType = 1
                                    val noContentViewData = NoContentViewData()
                                    if (NetworkUtils.isNetworkAvailable()) {
                                        val subTitle = resource.message
                                        if (TextUtils.isEmpty(subTitle)) {
                                            noContentViewData.type = 1
                                        } else {
                                            noContentViewData.type = -1
                                            noContentViewData.style = NoContentViewType.defaultStyle
                                            noContentViewData.message = (subTitle ?: "")
                                        }
                                    } else {
                                        noContentViewData.type = 0
                                    }
                                    setNoContentViewData(noContentViewData)
                                })
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            3 -> {
                // Case 3 replaces one list item in place. The emitted item must implement
                // RvIdentifiable. The first adapter item with a non-empty id equal to it, compared
                // case-sensitively, is updated. No match, a null adapter or an id-less item leaves
                // the list unchanged, and the item is never inserted.
                val activity = target as ResMenuCartActivity
                val updatedItem = t as UniversalRvData
                if (updatedItem is RvIdentifiable) {
                    val position = activity.adapter?.items?.indexOfFirst { item ->
                        item is RvIdentifiable && !item.id.isNullOrEmpty() &&
                            item.id.equals(updatedItem.id, false)
                    } ?: -1
                    if (position != -1) {
                        activity.adapter?.updateItem(position, updatedItem)
                    }
                }
            }
            4 -> {
                val fragment = target as ProPlanPageV2Fragment
                // Case 4 ignores the emitted value. Every emission calls onActionEvent on the
                // interaction, if one is set.
                fragment.interaction?.onActionEvent()
            }
            5 -> {
                // Case 5 renders the events list from a Resource. Status ordinal 0 rebuilds the
                // list. Ordinals 1 and 2 add a no-content item when events are present; otherwise
                // they fall back to the page overlay or the loading state.
                val viewModel = target as EventsViewModel
                val resource = t as Resource<*>?
                if (resource != null) {
                    // Branches on the ordinal of the resource status
                    when (resource.status.ordinal) {
                        0 -> {
                            // Shimmers are hidden first. If the list still reports shimmers, its
                            // last item is treated as the shimmer placeholder and removed before
                            // the new items are compared.
                            viewModel.hideShimmers()
                            val adapter = viewModel.provideAdapter()
                            if (viewModel.isListShowingShimmers()) {
                                adapter.removeItem(adapter.itemCount - 1)
                            }
                            val pageView = viewModel.pageView
                            // The swipe-refresh indicator is hidden on every emission that reaches
                            // this branch, whatever the data holds.
                            pageView?.hideSwipeRefreshLayout()

                            val data = resource.data as EventCollectionData?

                            val finalItems = ArrayList<RecyclerViewItem>()

                            data?.events?.size

                            // finalItems is built in a fixed order: the horizontal ctl row (only
                            // when that list is non-empty), then a header from the repository
                            // title, then the events. The positional comparison below depends on
                            // this order staying the same between emissions.
                            data?.let {
                                it.ctlList?.takeIf { it.isNotEmpty() }?.let {
                                    finalItems.add(EventCtlHorizontalRvData(it))
                                }
                                viewModel.repository?.let {
                                    finalItems.add(EventsHeaderData(it.title))

                                    // The same title also feeds the header view model and the
                                    // header LiveData, each through a separate EventsHeaderData
                                    // instance.
                                    val headerData = EventsHeaderData(it.title)
                                    viewModel.eventsHeaderViewModel.headerData = headerData
                                    viewModel.eventsHeaderViewModel.notifyChange()

                                    viewModel.mutableHeaderLiveData.value = EventsHeaderData(it.title)
                                }

                                it.events?.let { events ->
                                    finalItems.addAll(events)
                                }
                            }

                            // provideAdapter() is cast to EventsListState here, so the adapter
                            // must implement that type or this branch throws.
                            val baseState = viewModel.provideAdapter() as EventsListState
                            val currentItems = baseState.items

                            // Items at the same position with the same type and data id can be
                            // updated in place; any other difference replaces the whole list
                            var shouldReplaceItems = false
                            // Example: current items [ctl, header, e1] and new items [ctl, header,
                            // e1, e2] with matching types and ids leave the flag false, so only e2
                            // is appended. If the new list is shorter, getOrNull returns null for
                            // a missing index and the whole list is replaced.
                            currentItems.forEachIndexed { i, currentItem ->
                                val newItem = CollectionUtils.getOrNull(i, finalItems) as RecyclerViewItem?
                                if (newItem != null && newItem.type == currentItem.type) {
                                    // An item that is not an MvvmDataIdItem gets -1 on the new
                                    // side and -2 on the current side. Such items never match and
                                    // always force a full replace.
                                    val newItemId = (newItem as? MvvmDataIdItem)?.dataId ?: -1
                                    val currentItemId = (currentItem as? MvvmDataIdItem)?.dataId ?: -2
                                    if (newItemId != currentItemId) {
                                        shouldReplaceItems = true
                                    }
                                } else {
                                    shouldReplaceItems = true
                                }
                            }

                            if (shouldReplaceItems) {
                                baseState.replaceItems(finalItems)
                            } else {
                                // subList starting at currentItems.size keeps only the new tail.
                                // Every current index matched, so finalItems is at least as long
                                // as currentItems here, and equal lengths append nothing.
                                baseState.appendItems(
                                    finalItems.subList(currentItems.size, finalItems.size)
                                )
                            }

                            val events = data?.events
                            // An empty but non-null events list adds the no-content item (overlay
                            // type 1, ncv type 2). A null events list adds nothing.
                            if (events != null && events.isEmpty()) {
                                viewModel.baseNoContentViewModel.setOverlayType(1)
                                viewModel.baseNoContentViewModel.setNcvType(2)
                                val noContentData = viewModel.baseNoContentViewModel
                                val currentAdapter = viewModel.provideAdapter()
                                // While shimmers are still shown, the last item is overwritten
                                // rather than a new one appended, so the placeholder slot is
                                // reused and the list does not grow by one.
                                if (viewModel.isListShowingShimmers()) {
                                    currentAdapter.updateItem(currentAdapter.itemCount - 1, noContentData)
                                } else {
                                    currentAdapter.addItem(currentAdapter.itemCount, noContentData)
                                }
                            }

                            // The page title is set only when both the data title and the page
                            // view exist.
                            val title = data?.title
                            if (title != null && pageView != null) {
                                pageView.setupTitle(title)
                            }
                        }
                        1 -> {
                            val data = resource.data as EventCollectionData?
                            val events = data?.events
                            // With events already present, the failure is shown inline as the last
                            // list item (ncv type 1). With null or empty events it goes to the
                            // page overlay instead.
                            if (events != null && events.isNotEmpty()) {
                                viewModel.baseNoContentViewModel.setOverlayType(1)
                                viewModel.baseNoContentViewModel.setNcvType(1)
                                val noContentData = viewModel.baseNoContentViewModel
                                val adapter = viewModel.provideAdapter()
                                if (viewModel.isListShowingShimmers()) {
                                    adapter.updateItem(adapter.itemCount - 1, noContentData)
                                } else {
                                    adapter.addItem(adapter.itemCount, noContentData)
                                }
                            } else {
                                // The current overlay data is changed in place and then passed
                                // back through setOverlayData.
                                viewModel.overlayLiveData.value?.setOverlayType(1)
                                viewModel.overlayLiveData.value!!.setNcvType(1)
                                viewModel.setOverlayData(viewModel.overlayLiveData.value)
                            }
                        }
                        2 -> {
                            val data = resource.data as EventCollectionData?
                            val events = data?.events
                            // With existing events, the shared no-content item is given overlay
                            // type 2 and placed at the list end. Otherwise the whole page enters
                            // its loading state.
                            if (events != null && events.isNotEmpty()) {
                                viewModel.baseNoContentViewModel.setOverlayType(2)
                                val noContentData = viewModel.baseNoContentViewModel
                                val adapter = viewModel.provideAdapter()
                                if (viewModel.isListShowingShimmers()) {
                                    adapter.updateItem(adapter.itemCount - 1, noContentData)
                                } else {
                                    adapter.addItem(adapter.itemCount, noContentData)
                                }
                            } else {
                                viewModel.showLoadingState()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            6 -> {
                // Case 6 pushes the instant-cart data into the shared AeroBar instance under the
                // key INSTANT_CART. A null value is passed along as well.
                val activity = target as HomeActivity
                val aeroBarData = t as AeroBarData?
                AeroBar.instance.addOrUpdate(aeroBarData, "INSTANT_CART", false)
                // The AeroBar view is shown only while the activity is neither finishing nor
                // destroyed. The addOrUpdate above runs in every case.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The AeroBar view is looked up in the activity's root layout. If either the
                    // root or the view is missing, nothing is shown.
                    AeroBarHelper.getRootLayout(activity)?.let { layout ->
                        AeroBarHelper.findAeroBarView(activity, layout)?.let {
                            AeroBarHelper.visibilityHandler.show(it)
                        }
                    }
                }
            }
            7 -> {
                // Case 7 reacts only to an explicit false. True or null does nothing.
                val fragment = target as ProfileFragment
                val value = t as Boolean?
                if (value != null && !value) {
                    val appBarLayout = fragment.binding?.profileHeader?.binding?.rootView as? AppBarLayout
                    if (fragment.binding?.coordinatorLayout != null) {
                        (appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                            // A fresh AppBarLayout.Behavior is installed only when the binding has
                            // a coordinator layout and the header root really is an AppBarLayout
                            // with coordinator layout params.
                            it.behavior = AppBarLayout.Behavior()
                        }
                    }
                    // isLoggedIn acts as a one-shot flag. The crystal toolbar refreshes once and
                    // the flag is cleared, so later false emissions skip the refresh until the
                    // flag is set again elsewhere.
                    if (fragment.isLoggedIn) {
                        fragment.crystalToolbar.refresh()
                        fragment.isLoggedIn = false
                    }
                }
            }
            8 -> {
                // Case 8 turns any bus event into a tab refresh. Event data that is not
                // GenericRefreshData is passed as null.
                val fragment = target as ZFEDashboardFragment
                val event = t as BusEvent
                val refreshData = event.data as? GenericRefreshData
                fragment.presenter?.loadData(RequestType.TAB_REFRESH, refreshData)
            }
            9 -> {
                // Case 9 binds the payment-failure panel. A null value hides the panel, but its
                // texts are still set to null and its listeners are still attached.
                val fragment = target as ZomatoPayV3CartFragment
                val failureData = t as PaymentFailureData?
                fragment.binding.llFail.visibility = if (failureData != null) View.VISIBLE else View.GONE
                // Listeners are set on every emission. Android views hold a single touch listener
                // and a single click listener, so each call replaces the previous one rather than
                // adding to it.
                fragment.binding.llFail.setOnTouchListener(CartTouchListener(1))
                fragment.binding.llFail.findViewById<ZTextView>(R.id.tv_fail_title).text =
                    failureData?.title
                fragment.binding.llFail.findViewById<ZTextView>(R.id.tv_fail_subtitle).text =
                    failureData?.message
                val tryAgain = fragment.binding.llFail.findViewById<ZButton>(R.id.btn_retry)
                tryAgain.text = failureData?.buttonText
                tryAgain.setOnClickListener(FormClickListener(fragment, 5))

                val changeCta = fragment.binding.llFail.findViewById<ZButton>(R.id.btn_change)
                changeCta.text = failureData?.tryAgainText
                changeCta.setOnClickListener(CartClickListener(fragment, 6))
            }
            10 -> {
                // Case 10 performs each emitted action on the initializer's recycler view.
                val initializer = target as BaseRecyclerViewInitializerImpl
                val action = t as BaseRvAction
                action.perform(initializer.recyclerView)
            }
            11 -> {
                // Case 11 treats any emission as payment completion. The listener is told first.
                // The success action then runs only when the result is a TipsPaymentStatusResponse
                // that carries one.
                val sheet = target as TipsCartBottomSheet
                val result = t as PaymentStatusResult?
                val response: TipsPaymentStatusResponse? = result as? TipsPaymentStatusResponse
                sheet.listener?.onPaymentCompleted()
                response?.successAction?.let {
                    sheet.listener?.handleAction(it)
                }
                // The flag is set before dismiss(), so it is already true when dismissal begins.
                sheet.hasPaymentCompleted = true
                sheet.dismiss()
            }
            12 -> {
                // Case 12 resolves the emitted action item against the activity, but only while
                // the fragment is added and the activity is alive. A null item is still passed to
                // the resolver.
                val fragment = target as DineCheckoutCartFragment
                val actionItem = t as ActionItemData?
                fragment.takeIf {
                    it.isAdded
                }?.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        ActionItemResolver.resolve(
                            actionItem,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            13 -> {
                // Case 13 applies a page model whose update flags say which parts changed. The
                // overlay, tabs and action strip are each touched only when their flag is set. The
                // per-tab payloads are applied for every entry present.
                val fragment = target as DineTableReviewFragment
                val model = t as DineTableReviewPageModel
                if (model.updateNitroOverlay) {
                    (fragment.dineTableReviewPageNitroOverlay as? NitroOverlay<NitroOverlayData>)?.setItem(model.nitroOverlayData)
                    // Overlay type 1 sets animateOnLoad. The action-strip step below reads that
                    // flag to start the strip offset.
                    if (model.nitroOverlayData.overlayType == 1) {
                        fragment.animateOnLoad = true
                    }
                }

                if (model.updateTabDataList) {
                    val tabDataSize = model.tabDataList.size
                    // The tab layout is shown only for two or more tabs. For example, one tab
                    // hides it and three tabs show it.
                    fragment.pageTabLayout?.visibility = if (tabDataSize > 1) View.VISIBLE else View.GONE
                    fragment.pagerAdapter?.let {
                        it.tabDataList = model.tabDataList
                        // Clearing fragmentMap drops references to tab fragments from the previous
                        // list. Payloads in this same emission then find no fragment for an index
                        // until the map is filled again.
                        it.fragmentMap.clear()
                        it.notifyDataSetChanged()
                    }
                }

                // Payloads are keyed by tab index. A tab whose fragment is not in fragmentMap is
                // skipped, and its payloads are still marked consumed below.
                model.tabRvPayloads.forEach { entry ->
                    val index = entry.key
                    fragment.pagerAdapter?.let { adapter ->
                        adapter.fragmentMap[index]?.let { tabFragment ->
                            DineUtils.applyRvPayloads(tabFragment.rv, entry.value)
                        }
                    }
                }
                // This is called after the loop, so all reachable payloads are applied before the
                // model is told they are consumed.
                model.tabRvPayloadsConsumed()

                if (model.updateActionStrip) {
                    fragment.stickyBottomBarView?.setData(model.actionStripData)
                    if (fragment.animateOnLoad) {
                        // With animateOnLoad set, the strip starts 500 pixels below its laid-out
                        // position. translationY is measured in pixels.
                        fragment.stickyBottomBarView?.translationY = 500f
                    }
                }
            }
            14 -> {
                // Case 14: true shows the shimmer and starts it, false hides it and stops it, and
                // null is ignored.
                val fragment = target as GiftingFragment
                val shouldShow = t as Boolean?
                if (shouldShow != null) {
                    val shimmerView = fragment.shimmerView
                    if (shouldShow) {
                        shimmerView.visibility = View.VISIBLE
                        shimmerView.startShimmer()
                    } else {
                        shimmerView.visibility = View.GONE
                        shimmerView.stopShimmer()
                    }
                }
            }
            15 -> {
                // Case 15 ignores the emitted value. Every emission re-renders the holder from its
                // own state.
                val holder = target as MenuItemViewHolder
                holder.updateView()
            }
            16 -> {
                // Case 16 receives a pair: header text in first and button data in second.
                val fragment = target as AddOnRecommendationFragment
                val data = t as Pair<*, *>?
                if (data != null) {
                    (data.second as ButtonData?)?.let { buttonData ->
                        buttonData.size = buttonData.size ?: "large"
                    }
                }
                fragment.btnLayout?.setButtonData(data!!.second as ButtonData?)
                fragment.tvHeader?.text = data!!.first as CharSequence?
                val headerText = data!!.first as CharSequence?
                if (headerText.isNullOrEmpty()) fragment.headerLayout?.visibility = View.GONE else fragment.headerLayout?.visibility = View.VISIBLE
                // In bottom-sheet mode the divider is INVISIBLE, so it still takes up space.
                // Otherwise it shows only with a non-empty header and is GONE without one.
                if (fragment.isBottomSheetMode()) {
                    fragment.divider?.visibility = View.INVISIBLE
                } else {
                    val title = data.first as CharSequence?
                    fragment.divider?.visibility = if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                // In bottom-sheet mode the CTA first follows whether any add-on is selected. The
                // block below runs afterwards and decides the final state.
                if (fragment.isBottomSheetMode()) {
                    if (fragment.mAdapter?.let { it.selectedAddOns.count() > 0 } == true) {
                        fragment.showCta()
                    } else {
                        fragment.hideCta()
                    }
                }
                val buttonData = data.second as ButtonData?
                val viewModel = fragment.mAdapter
                // The CTA ends up shown only when an adapter exists, nothing is selected, and the
                // button type is in ZButton.HIGHLIGHT_TYPES. Example: zero selected with a
                // highlight type shows it; one selected hides it.
                if (viewModel != null && viewModel.selectedAddOns.count() <= 0) {
                    if (buttonData?.type in ZButton.HIGHLIGHT_TYPES) {
                        fragment.showCta()
                    } else {
                        fragment.hideCta()
                    }
                } else {
                    fragment.hideCta()
                }
            }
            17 -> {
                val fragment = target as MenuSearchFragment
                // Case 17 hands non-null values to onDataReceived unchanged and drops null.
                if (t != null) fragment.onDataReceived(t)
            }
            18 -> {
                val crystalFavViewModel = target as FavoriteCategoryViewModel
                // Case 18 forwards the category's count, id and added flag to the view model, in
                // that order.
                val data = t as FavoriteCategoryData
                val catId = data.catId
                val added = data.isAdded
                crystalFavViewModel.updateFavoriteCategory(data.count, catId, added)
            }
            19 -> {
                val fragment = target as MenuTabFragment
                // Case 19 ignores null payloads.
                val payload = t as MenuItemHideSeparatorPayload?
                if (payload != null) fragment.hideSeparator(payload)
            }
            20 -> {
                val activity = target as PromoActivity
                // Case 20 shows a non-empty message as the promo field's error text. A null or
                // empty message leaves any earlier error as it was, because nothing here hides it.
                val message = t as String?
                if (!TextUtils.isEmpty(message)) {
                    val editText = activity.promoCodeEditText
                    editText.binding.errorText.visibility = View.VISIBLE
                    editText.binding.errorText.text = message
                }
            }
            21 -> {
                // Case 21 follows a phone-verification request. A null resource counts as a
                // failure and shows the generic retry message.
                val fragment = target as CheckPhoneVerificationFragment
                val resource = t as Resource<*>?
                if (resource == null) {
                    fragment.isNumVerified = false
                    val errorMessage = ResourceUtils.getString(R.string.error_try_again)
                    Toast.makeText(fragment.mContext, errorMessage, Toast.LENGTH_SHORT).show()
                    return
                }
                val response = resource.data as VerifyPhoneResponse?
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // isNumVerified is true only while the request is loading. Error and
                        // success both reset it to false.
                        fragment.isNumVerified = true
                    }
                    Resource.Status.ERROR -> {
                        fragment.isNumVerified = false
                        // The server message is used when present. Otherwise the generic error
                        // string is shown.
                        val errorMessage = if (response != null && !TextUtils.isEmpty(response.message)) {
                            response.message
                        } else {
                            ResourceUtils.getString(R.string.error_try_again)
                        }
                        Toast.makeText(fragment.mContext, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.isNumVerified = false
                        if (response == null) return
                        // Status 1 completes verification through the host context, which must be
                        // a PersonalDetailsActivity for the cast. Any other status starts
                        // call-based polling only when dialMethod equals "call", ignoring case.
                        if (response.status!! == 1) {
                            (fragment.mContext as PersonalDetailsActivity).onPhoneVerified(fragment.phoneNum, fragment.countryId)
                        } else if ("call".equals(fragment.dialMethod, true)) {
                            val phoneNum = fragment.phoneNum
                            val countryId = fragment.countryId
                            // Pending handler callbacks are removed and any earlier verification
                            // call is cancelled before the new polling run starts.
                            fragment.handler.removeCallbacksAndMessages(null)
                            // The service and the callback are created lazily and then reused
                            // across emissions. The callback keeps the phone number and country id
                            // it was first built with.
                            if (fragment.phoneVerificationService == null) {
                                fragment.phoneVerificationService =
                                    CommonsServiceLocator.createService(PhoneVerificationService::class.java)
                            }
                            fragment.verificationCall?.cancel()
                            if (fragment.verificationCallback == null) {
                                fragment.verificationCallback = PhoneVerificationCallback(fragment, phoneNum, countryId)
                            }
                            // The call start time is recorded just before polling begins.
                            fragment.callStartTime = System.currentTimeMillis()
                            fragment.startVerificationPolling()
                        }
                    }
                    else -> {
                    }
                }
            }
            22 -> {
                // Case 22 toggles the AeroBar on the search screen. The fragment flag, the
                // visibility tracker, the wrapper's visibility and the bar itself are set
                // together. Nothing happens if the host activity is not an
                // AutoSuggestionV14Activity.
                val fragment = target as AutoSuggestionTabsFragment
                val update = t as AutoSuggestionUpdate?
                if (update != null) {
                    (fragment.activity as? AutoSuggestionV14Activity)?.let { act ->
                        val keyboardVisibilityTracker = act.aeroBarVisibility
                        if (update.showAeroBar) {
                            fragment.isAeroBarShowing = true
                            keyboardVisibilityTracker?.set(true)
                            fragment.aeroBarWrapper?.visibility = View.VISIBLE
                            AeroBarHelper.showAeroBar(act, update.aeroBarData, false)
                        } else {
                            fragment.isAeroBarShowing = false
                            keyboardVisibilityTracker?.set(false)
                            fragment.aeroBarWrapper?.visibility = View.GONE
                            AeroBarHelper.hideAeroBar(act)
                        }
                    }
                }
            }
            23 -> {
                // Case 23 ignores the emitted value. Each emission resolves the threshold success
                // action from the view model, and null is passed when any link in that chain is
                // missing.
                val activity = target as FullScreenVideoPlayer1Activity
                val successAction = activity.viewModel?.thresholdAction?.successAction
                ActionItemResolver.resolve(successAction, ActivityUtils2.getActivityFromContext(activity))
            }
            24 -> {
                // Case 24 passes the sheet and the button data, which may be null, to the sheet's
                // static handler.
                BaseGenericBottomSheet.handleButtonData(target as BaseGenericBottomSheet, t as ButtonData?)
            }
            25 -> {
                // Case 25: a refresh event with alternate actions runs each of them instead of
                // refreshing. Without alternate actions, the stored response and header are
                // cleared and the page reloads.
                val viewModel = target as CrystalFragmentV2VMImpl
                val event = t as BusEvent
                val refreshData = event.data as? RefreshCrystalPageData
                val alternateActions = refreshData?.alternateActions
                if (alternateActions != null) {
                    alternateActions.forEach {
                        viewModel.handleActionItemData(it)
                    }
                } else {
                    viewModel.repository.setResponse(null)
                    viewModel.repository.setHeaderData(null)
                    // The loader is shown by default. Example: a null payload, or one that is not
                    // RefreshCrystalPageData, gives refreshPage(true, null).
                    viewModel.refreshPage(refreshData?.shouldShowLoader ?: true, refreshData)
                }
            }
            26 -> {
                val fragment = target as DiningSearchV14Fragment
                // Case 26 passes the filter count, which may be null, straight to the search bar.
                val filterCount = t as Int?
                fragment.searchBar?.setAppliedFiltersCount(filterCount)
            }
            27 -> {
                // Case 27 uses the fully qualified name because a different class with the same
                // simple name is imported and used in case 9.
                val fragment = target as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
                val snippetData = t as SnippetResponseData?
                fragment.onSnippetResponse(snippetData)
            }
            28 -> {
                val viewHolder = target as AddressRvViewHolder
                // Case 28 enables the holder only on an explicit true. False and null both disable
                // it and show the disabled view.
                val enabled = (t as Boolean?) == true
                viewHolder.setEnabledState(enabled)
                viewHolder.addressView.disabledView.visibility = if (!enabled) View.VISIBLE else View.GONE
            }
            else -> {
                // Every index not listed above, whether negative or 29 and up, lands here. This
                // branch opens the address form when the LocationSearchActivity is neither
                // finishing nor destroyed.
                val activity = target as LocationSearchActivity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The form source is derived from the search screen's own init-model source.
                    val source = AddressFormSourceMapper.getAddressFormSource(activity.model.initModel.source)
                    AddressFormActivity.start(
                        activity,
                        AddressFormInitModel(source = source),
                        12312
                    )
                }
            }
        }
    }
}
