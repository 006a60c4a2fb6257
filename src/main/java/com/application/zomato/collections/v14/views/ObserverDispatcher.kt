/*
 * Routes each value emitted to an androidx Observer to one screen-specific handler. The
 * constructor pairs a receiver (a fragment, an activity or a view model) with an integer methodId,
 * and onChanged casts both the receiver and the value to the types that branch expects before
 * acting on them. Each instance serves exactly one branch for its whole life, so the id fixed at
 * construction must match the receiver's concrete type, otherwise the cast throws
 * ClassCastException. Branches share no state; each one reads and changes only its own receiver's
 * views, adapters, view models or host activity. Ids 0 to 27 have explicit branches and every
 * other id falls to the bank transfer verification branch.
 */
package com.application.zomato.collections.v14.views

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.collections.v14.models.CollectionApiResponseV2
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.membership.domain.ProMembershipPageState
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.google.android.gms.measurement.internal.f_2
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesItemFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

import java.util.LinkedList

import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankSelectionEvent
import payments.zomato.paymentkit.common.PaymentsSdk
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletState
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.PaymentErrorTracker
import payments.zomato.paymentkit.tracking.PaymentsAnalytics
import payments.zomato.paymentkit.ui.utils.ColorParser
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

// Observer shared by several screens; methodId selects which screen's handler receives the value.
class ObserverDispatcher(@JvmField val receiver: Any, @JvmField val methodId: Int) : Observer<Any?> {
    /**
     * Invoked once per emitted value and v may be null. Casts to generic types such as List or
     * Pair are unchecked, so a payload of the wrong element type only fails later, where its
     * contents are used.
     */
    override fun onChanged(v: Any?) {
        when (methodId) {
            // Drives the collection page from a Resource. The request type is read from the view
            // model when the value is delivered, not from the Resource, so it must still describe
            // the request that produced this response.
            0 -> run {
                val fragment = receiver as CollectionDetailsFragment
                // A null Resource gives a null status, which falls to the empty else branch and
                // changes nothing.
                val t = v as Resource<CollectionApiResponseV2>?
                when (t?.status) {
                    Resource.Status.SUCCESS -> {
                        with(fragment) {
                            // The load-more footer is set to FINISHED before the data check, so it
                            // is cleared even when the response carries no data.
                            adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            homeNitroOverlay.setOverlayType(0)
                            // When data is null the overlay and footer are still updated but the
                            // adapter keeps its previous items.
                            t?.data?.let {
                                when (collectionDetailsViewModel.getRequestState.type) {
                                    RequestType.NORMAL -> {
                                        val data = ArrayList<UniversalRvData>()

                                        // The header card always sits at index 0 of a fresh page;
                                        // a null count is shown as 0.
                                        data.add(
                                            HomeSmallCardData(
                                                it.title,
                                                it.subtitle,
                                                it.count ?: 0,
                                                it.imageUrl,
                                                null,
                                                null,
                                            ),
                                        )
                                        // Snippets are appended after the header, so setData
                                        // receives the header followed by every snippet in
                                        // response order.
                                        CollectionDetailsFragment.addSnippetsFromResponse(it, data)
                                        adapter.setData(data)
                                    }

                                    RequestType.LOAD_MORE -> {
                                        val data = ArrayList<UniversalRvData>()
                                        CollectionDetailsFragment.addSnippetsFromResponse(it, data)
                                        // A further page appends snippets without a header, so the
                                        // header appears only once, at the top of the first page.
                                        adapter.addData(data)
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }

                    Resource.Status.LOADING -> {
                        with(fragment) {
                            // Only a normal load covers the page with the loading overlay; during
                            // load more the items already shown stay visible.
                            if (collectionDetailsViewModel.getRequestState.type != RequestType.LOAD_MORE) {
                                homeNitroOverlay.setOverlayType(2)
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        with(fragment) {
                            when (collectionDetailsViewModel.getRequestState.type) {
                                // A failed first load swaps the page for the error overlay, while
                                // a failed load more only marks the footer as errored and keeps
                                // the items already loaded.
                                RequestType.NORMAL -> {
                                    homeNitroOverlay.setSizeType(1)
                                    homeNitroOverlay.setOverlayType(1)
                                }

                                RequestType.LOAD_MORE -> {
                                    adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                                }

                                else -> {}
                            }
                        }
                    }

                    else -> {}
                }
            }
            // The cast is to a non-null type, so a null emission throws here instead of being
            // skipped.
            1 -> run {
                val fragment = receiver as FeedingIndiaCartFragment
                val data = v as DineActionProgressData
                fragment.dineActionProgressView.value.bind(data)
            }
            // An empty adapter receives the whole list in one setData; otherwise each index is
            // updated in place.
            2 -> run {
                val fragment = receiver as NotificationPrefsFragment
                fragment.let {
                    val list = v as List<UniversalRvData>
                    // Both checks are needed: with a null adapter the safe call yields null, which
                    // is not equal to 0, so control goes to the per-item branch.
                    if (it.adapter != null && it.adapter?.itemCount == 0) {
                        it.adapter?.setData(list)
                    } else {
                        list.forEachIndexed { index, data ->
                            if (index != (it.adapter?.itemCount ?: -1)) {
                                it.adapter?.updateItem(index, data)
                            }
                        }
                    }
                }
            }
            // Null page states are passed through, so the fragment decides how to render an absent
            // state.
            3 -> run {
                val fragment = receiver as ProMembershipFragment
                val pageState = v as ProMembershipPageState?
                fragment.handlePageState(pageState)
            }
            // A null pill hides the container and also passes null to setData; a non-null pill
            // shows the container and is rebuilt with fixed text types and grey colours for title
            // and subtitle.
            4 -> run {
                val fragment = receiver as GoldFaqFragment
                val pill = v as FloatingPillWidget?
                fragment.floatingPillContainer?.visibility = if (pill != null) View.VISIBLE else View.GONE
                fragment.floatingPillView?.setData(
                    pill?.let {
                        ZFloatingPillWidgetData(
                            ZTextData.Companion.create(
                                34,
                                it.title,
                                newColor = R.color.sushi_grey_900,
                            ),
                            ZTextData.Companion.create(
                                23,
                                it.subtitle,
                                newColor = R.color.sushi_grey_600,
                            ),
                            it.icon,
                            it.clickAction,
                            it.borderColor,
                        ).apply {
                            // Runs inside apply, so it acts on the freshly built widget data, with
                            // the pill as argument, before setData receives it.
                            extractAndSaveBaseTrackingData(it)
                        }
                    },
                )
            }
            // The toast is shown only while the fragment is attached and its activity is neither
            // finishing nor destroyed; otherwise the message is dropped.
            5 -> run {
                val fragment = receiver as DineSuborderCartFragment
                fragment.takeIf { it.isAdded }?.let {
                    val message = v as String?
                    it.activity?.takeIf { activity ->
                        !activity.isFinishing && !activity.isDestroyed
                    }?.let { activity -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
                }
            }
            // Reorders the story row so seen stories move to the end and are marked as clicked.
            // Any exception is logged and the rest of the update is skipped.
            6 -> run {
                val fragment = receiver as HomeListFragment
                try {
                    // The safe cast yields null for any other list type, and then only the view
                    // model's stories are reordered.
                    val list = fragment.getStorySnippets() as? ArrayList<V2ImageTextSnippetDataType17>
                    val seenIds =
                        BasePreferencesManager.getString("watched_stories_catch", "")!!
                    // An empty string means no stories have been seen, so nothing is reordered and
                    // onStoriesUpdated is not called.
                    if (seenIds.isNotEmpty()) {
                        val idsList: ArrayList<String> = ArrayList()
                        if (seenIds.isNotEmpty()) {
                            idsList.addAll(seenIds.split("#"))
                        }
                        val sortedList = LinkedList<V2ImageTextSnippetDataType17>()
                        // sortedList starts empty and is handed to the view model along with the
                        // raw seen-id string and its current stories.
                        fragment.getViewModel().swapAndUpdateZStoryLine(sortedList, seenIds, fragment.getViewModel().getZStories())
                        // Removing a list's own elements empties it; the same list instance is
                        // then refilled, so the view model keeps its reference while the order
                        // changes. This must run after the swap call, which reads these stories.
                        fragment.getViewModel().getZStories().removeAll(fragment.getViewModel().getZStories())
                        fragment.getViewModel().getZStories().addAll(sortedList)
                        // Each seen story found in the fragment's list is moved to the end in
                        // seen-id order. For example, list a,b,c,d with seen string b#a gives
                        // a,c,d,b and then c,d,b,a.
                        idsList.takeIf { ids -> ids.size > 0 }?.forEach { id ->
                            list?.let { stories ->
                                stories.find { it.id == id }?.let {
                                    it.progressiveImageData?.loadingState = ProgressiveImageView.Status.CLICKED
                                    stories.remove(it)
                                    stories.add(stories.size, it)
                                }
                            }
                        }
                        // The view model's order in sortedList is what gets published, not the
                        // fragment list reordered just above.
                        fragment.onStoriesUpdated(sortedList)
                    }
                } catch (e: Exception) {
                    CommonsLogger.logException(e)
                }
            }
            7 -> run {
                val fragment = receiver as InstructionsFragment
                val snippet = v as ChooseOneSnippetType1Data?
                fragment.renderStickySnippet(snippet)
            }
            // Opens the photo gallery for a tapped carousel item, only while the fragment is
            // attached and its activity is alive.
            8 -> run {
                val fragment = receiver as BaseMenuCustomizationFragment
                fragment.takeIf { it.isAdded }?.let {
                    it.activity?.takeIf { activity ->
                        !activity.isFinishing && !activity.isDestroyed
                    }?.let { context ->
                        val data = v as Pair<List<CarouselViewEntity>, Int>

                        // Only photos go to the gallery; media entries before the position shift it back
                        val mediaList = data.first
                        // For example, entries media, photo, media, photo with tapped index 3:
                        // both media entries precede it, so the position drops to 1, which is the
                        // second photo in the gallery list.
                        var position = data.second
                        val photoDetailsList: ArrayList<ZPhotoDetails> = arrayListOf()
                        mediaList.forEachIndexed { index, entity ->
                            when (entity.getType()) {
                                "media", "media_type_2" -> {
                                    // This compares against the original index in data.second, not
                                    // the position already decremented.
                                    if (index < data.second) position--
                                }

                                else -> {
                                    // Entries without a photo are left out and do not shift the
                                    // position.
                                    entity.photo?.let {
                                        // These setters change the photo object obtained from the
                                        // entity, before it is added to the gallery list.
                                        it.setExists(true)
                                        it.setId("open_gallery")
                                        // Clearing the query drops every parameter after the
                                        // question mark while scheme, host, path and fragment stay
                                        // unchanged.
                                        val url =
                                            Uri
                                                .parse(it.url)
                                                .buildUpon()
                                                .clearQuery()
                                                .build()
                                                .toString()
                                        it.url = url
                                        photoDetailsList.add(it)
                                    }
                                }
                            }
                        }

                        // The start index is clamped so it cannot go below 0. The last argument is
                        // true only when the gallery holds more than one photo.
                        context.startActivity(
                            f_2.d?.getPhotoGalleryIntent(
                                if (position < 0) 0 else position,
                                photoDetailsList,
                                context,
                                false,
                                photoDetailsList.size > 1,
                            ),
                        )
                    }
                }
            }
            // The emitted value is ignored; any emission triggers a cart refresh with the flag
            // true, and nothing happens when the view model is null.
            9 -> run {
                val fragment = receiver as CartFragment
                fragment.viewModel?.refreshCart(true)
            }
            // A null ButtonData is passed through as is, so the communicator decides how to handle
            // it.
            10 -> run {
                val fragment = receiver as MenuFragment
                fragment.communicator
                    .handleButtonClick(v as ButtonData?)
            }
            // Null emissions are ignored. When no items are selected, a new payload with the same
            // id and 0 replaces the emitted one; a payload of another type gives a null id.
            11 -> run {
                val fragment = receiver as MenuStoriesItemFragment
                v?.let {
                    if (fragment.menuRepo?.getSelectedItems()?.isEmpty() == true) {
                        fragment.handlePayload(
                            MenuItemPayload((it as? MenuItemPayload)?.id, 0),
                        )
                    } else {
                        fragment.handlePayload(it)
                    }
                    // The listener is told after either path, once the payload has been handled.
                    fragment.listener?.onPayloadHandled()
                }
            }
            // Replaces everything below the first filter or pill row with shimmer placeholders,
            // keeping the list the same length. If the list is null or no such row exists, nothing
            // changes.
            12 -> run {
                val fragment = receiver as MenuTabFragment
                // The cast does not copy, so the edits below change the view model's own list
                // before it is handed to the adapter.
                val menuItemList = fragment.viewModel?.rvData?.value as ArrayList<UniversalRvData>?
                val scrollPosition =
                    menuItemList?.indexOfFirst { data ->
                        data is MenuFilterSearchData || data is HorizontalPillRvData
                    }?.takeIf { it >= 0 }
                // A single shimmer instance fills every placeholder slot.
                val loadingMenuRvData = RefreshMenuShimmerData()
                if (menuItemList != null && scrollPosition != null) {
                    menuItemList.let { list ->
                        val loadMoreLoaderPosition = list.size - scrollPosition - 1
                        list.subList(scrollPosition + 1, list.size).clear()
                        for (index in 1..loadMoreLoaderPosition) {
                            list.add(index + scrollPosition, loadingMenuRvData)
                        }
                        fragment.adapter?.setData(list)
                    }
                }
            }
            // Null sheet data is ignored, and a sheet is only handled while the fragment is
            // attached and its activity is alive.
            13 -> run {
                val fragment = receiver as PromoFragmentV3
                val bsData = v as GenericBottomSheetData?
                bsData?.let { data ->
                    (fragment.takeIf { it.isAdded } as? Fragment)?.activity?.takeIf { activity ->
                        !activity.isFinishing && !activity.isDestroyed
                    }?.let {
                        // An existing sheet under the same tag is reused, and in that case the new
                        // data is not passed to it. A fresh GenericBottomSheetV2 is built and
                        // shown only when none is found.
                        var bottomSheet: DialogFragment? =
                            fragment.childFragmentManager
                                .findFragmentByTag("GenericBottomSheetV2")
                                // A fragment under this tag that is not a
                                // BaseBottomSheetProviderFragment is treated as absent, so a new
                                // sheet is shown.
                                as? BaseBottomSheetProviderFragment
                        if (bottomSheet == null) {
                            bottomSheet =
                                GenericBottomSheetV2.Companion.newInstance(
                                    data,
                                )
                            bottomSheet.show(
                                fragment.childFragmentManager,
                                "GenericBottomSheetV2",
                            )
                        }
                        (bottomSheet as? GenericBottomSheetV2)?.genericBottomSheetEventListener = fragment
                    }
                }
            }
            // Null data, or data whose overlay type is null, hides the overlay. Only type 1 shows
            // it, and the item is applied before visibility changes.
            14 -> run {
                val fragment = receiver as OrderForSomeOneFragment
                val itemData = v as NitroOverlayData?
                with(fragment) {
                    itemData?.let { parentOverlay.setItem(it) }
                    itemData?.overlayType?.let { type ->
                        if (type == 1) {
                            parentOverlay.visibility = View.VISIBLE
                        } else {
                            parentOverlay.visibility = View.GONE
                        }
                    } ?: kotlin.run { parentOverlay.visibility = View.GONE }
                }
            }
            // Every emission, null included, rewrites the subtitle and replays the fall-down
            // animation.
            15 -> run {
                val activity = receiver as TvShowDetailActivity
                val data = v as ZTextData?
                AtomicViewUtils.setTextData(activity.bottomSheetSubtitle1, data)
                activity.bottomSheetSubtitle1.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down))
            }
            // Reacts to MQTT connection events from the event bus, tracking consecutive failures
            // in the view model and falling back to polling.
            16 -> run {
                val vm = receiver as ChatSDKMainActivityVM
                // A non-BusEvent value throws on the cast, while bus data that is not a ZMqttEvent
                // is ignored.
                val event = (v as BusEvent).data as? ZMqttEvent
                event?.let {
                    when (it) {
                        is ZMqttEvent.Connected -> {
                            // A successful connection resets the failure streak, so only
                            // consecutive failures count toward the fallback.
                            vm.mqttFailureCount = 0
                            ChatCoreUtils.setMqttConnected(true)
                        }

                        is ZMqttEvent.ConnectionFailed -> {
                            // For example, with a maximum of 3, the fourth consecutive failure
                            // triggers polling, and so does each failure after it until Connected
                            // resets the count.
                            vm.mqttFailureCount++
                            if (vm.mqttFailureCount > ChatSdkConfig.maxMqttRetryCount) {
                                vm.fallbackToPolling()
                            }
                        }

                        is ZMqttEvent.ConnectionStateChanged -> {
                            // The global connected flag changes only when the event asks for an
                            // update.
                            if (it.shouldUpdate) {
                                ChatCoreUtils.setMqttConnected(it.isConnected)
                            }
                        }

                        is ZMqttEvent.ConnectionLost -> {
                            // Only the view model's flag is cleared here; the global ChatCoreUtils
                            // flag is left as it is.
                            vm.isMqttConnected = false

                            // With no active chat screen the view model falls back to polling
                            // right away, with no error shown or network check.
                            if (vm.isChatScreenActive()) {
                                // postValue is used so the error signal can be raised from any
                                // thread; the shown flag is read here but not set.
                                if (ChatSdkConfig.isMqttEnabled && !vm.isConnectionErrorShown) {
                                    vm.connectionErrorLiveData.postValue(true)
                                }

                                // Any failure to query connectivity is tracked and counted as no
                                // network.
                                val isNetworkConnected =
                                    try {
                                        val manager =
                                            ChatSdk.getApplicationContext().getSystemService("connectivity") as? ConnectivityManager
                                        manager?.activeNetworkInfo?.isConnected == true
                                    } catch (e: Exception) {
                                        ChatTrackingHelper.trackException(e, true)
                                        false
                                    }

                                // Disconnection is handled unless the network is up and MQTT is
                                // enabled; in that case nothing more is done here.
                                if (!(isNetworkConnected && ChatSdkConfig.isMqttEnabled)) {
                                    vm.handleMqttDisconnection()
                                }
                            } else {
                                vm.fallbackToPolling()
                            }
                        }

                        else -> {}
                    }
                }
            }
            // The emitted value is ignored. The offset listener is removed before the app bar is
            // hidden, so later scroll offsets no longer reach it.
            17 -> run {
                val fragment = receiver as ZPayDiningStatusFragment
                fragment.appBarLayout?.removeOnOffsetChangedListener(fragment.offsetChangedListener)
                fragment.appBarLayout?.visibility = View.GONE
                // The header colour comes from the collapsed header of the page header currently
                // held by the view model, and is null if either is absent.
                fragment.applyHeaderBgColor((fragment.viewModel?.getPageHeader()?.value as ZPayDiningStatusPageHeader?)?.collapsedHeader?.bgColor)
                // Page data is refetched with a page_visit marker of REFRESH.
                fragment.viewModel?.fetchPageData(
                    mapOf(
                        "page_visit" to "REFRESH",
                    ),
                )
            }
            // Refreshes only when the event's page type equals this page's. If both sides are null
            // they are equal, and the post body is then set to null before the refetch.
            18 -> run {
                val fragment = receiver as HCRewardsFragment
                val model = (v as BusEvent).data as? TriviaRefreshPagesModel
                // The post body is replaced before getData, so the refetch uses the body from the
                // event.
                if (model?.pageType == fragment.initModel?.pageType) {
                    fragment.initModel?.setPostBody(model?.postBody)
                    fragment.viewModel?.getData()
                }
            }
            // The view model is held weakly; if it has been collected or the reference is null,
            // the event is dropped.
            19 -> run {
                val fragment = receiver as LocationSearchFragment
                val addressNetworkEvent = v as AddressNetworkEvent?
                fragment.viewModelRef?.get()?.onAddressNetworkEvent(addressNetworkEvent)
            }
            // Shows an actions sheet for the emitted data. A new sheet is created on each
            // emission, with no lookup by tag first.
            20 -> run {
                val fragment = receiver as BaseFeedPostFragment
                val data = v as NextPageActionSheetData
                val childFragmentManager = fragment.childFragmentManager
                val sheet = ActionsBottomSheet()
                val bundle = Bundle()
                // The data travels to the sheet serialised in its arguments under the model_data
                // key.
                bundle.putSerializable("model_data", data)
                sheet.arguments = bundle
                sheet.show(childFragmentManager, "ActionsBottomSheet")
            }
            // A null string clears the toolbar title.
            21 -> run {
                val fragment = receiver as FeedbackFragment
                val data = v as String?
                fragment.toolbar.title = data
            }
            // The overlay is made visible on every emission, null data included; nothing happens
            // when the overlay view is absent.
            22 -> run {
                val fragment = receiver as GiftCardClaimFragment
                val nitroOverlayData = v as NitroOverlayData?
                fragment.nitroOverlay?.let {
                    it.setItem(nitroOverlayData)
                    it.visibility = View.VISIBLE
                }
            }
            // Adds the no-CVV flow to the fragment's container at most once. The check uses the
            // activity's fragment manager and the NoCvvFragment tag, and null data is ignored.
            23 -> run {
                val fragment = receiver as ZWalletCartFragment
                val data = v as NoCvvDetailsData?
                data?.let {
                    (fragment.takeIf { it.isAdded } as? Fragment)?.activity?.takeIf { activity ->
                        !activity.isFinishing && !activity.isDestroyed
                    }?.let { activity ->
                        if (activity.supportFragmentManager.findFragmentByTag("NoCvvFragment") == null) {
                            // If the container is null the flow is not added and the container
                            // stays as it was.
                            fragment.noCvvFlowContainer?.let { container ->
                                container.visibility = View.VISIBLE
                                val noCvvFragment = NoCvvFragment.Companion.newInstance(data)
                                // A failed commit is reported to the payments tracker when one is
                                // set, but the container has already been made visible.
                                try {
                                    activity.supportFragmentManager
                                        .beginTransaction()
                                        .add(container.id, noCvvFragment, "NoCvvFragment")
                                        .commit()
                                } catch (e: Exception) {
                                    PaymentsSdk.tracker?.let { tracker ->
                                        PaymentErrorTracker.trackException(tracker, e, null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Returns the chosen bank to the caller and closes the screen.
            24 -> run {
                val activity = receiver as BankOptionsActivity
                val bankSelectionEvent = v as BankSelectionEvent
                val result =
                    Intent().apply {
                        // The event's result key names the extra the caller reads, and the same
                        // key is also sent as an analytics field.
                        putExtra(bankSelectionEvent.resultKey, bankSelectionEvent.bank)
                    }
                PaymentsAnalytics.trackEvent(
                    "SDKBankOptionsBankSelected",
                    bankSelectionEvent.bank.getId().toString(),
                    bankSelectionEvent.resultKey,
                )
                // The result must be set before finish so the caller receives it.
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
            // A null state or any other state falls to the empty branch.
            25 -> run {
                val activity = receiver as CreditLineWalletSignUpActivity
                when (val state = v as CreditLineWalletState?) {
                    is CreditLineWalletState.Success -> {
                        activity.rootContainer?.background =
                            ColorDrawable(
                                ResourceUtils.getColorFromAttr(R.attr.themeColor100),
                            )
                        // This window flag must be set for the status bar colour assigned next to
                        // be drawn.
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        activity.window.statusBarColor = ResourceUtils.getColorFromAttr(R.attr.themeColor100)
                        activity.noContentView.visibility = View.GONE
                        activity.creditLimitAmountText.text = state.data.creditLimitAmount
                        // Each ColorParser visibility update runs after its text is assigned, on
                        // the view that was just changed.
                        ColorParser.updateVisibility(activity.creditLimitAmountText)
                        activity.gracePeriodMessageText.text = state.data.gracePeriodMessage
                        ColorParser.updateVisibility(activity.gracePeriodMessageText)
                    }

                    CreditLineWalletState.Error ->
                        activity.noContentView.setErrorState(activity)

                    CreditLineWalletState.Loading ->
                        activity.noContentView.showLoadingState()

                    else -> {}
                }
            }
            // Closes the host activity with RESULT_OK and the emitted intent, which may be null,
            // only while the fragment is attached and the activity is alive.
            26 -> run {
                val fragment = receiver as RetryV2BottomSheetFragment
                val resultIntent = v as Intent?
                (fragment.takeIf { it.isAdded } as? Fragment)?.activity?.takeIf { activity ->
                    !activity.isFinishing && !activity.isDestroyed
                }?.run {
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
            // Null messages are ignored. After a toast the message is reset to null, so a later
            // redelivery does not repeat the toast.
            27 -> run {
                val activity = receiver as TopUpWalletActivity
                (v as String?)?.let {
                    Toast.makeText(activity.applicationContext, it, Toast.LENGTH_SHORT).show()
                    // Setting value re-notifies this observer with null, which the let above
                    // skips.
                    activity.viewModel.toastMessage.value = null
                }
            }
            else -> run {
                // Every id without its own branch lands here. Only results 0 and 1 complete
                // verification; null and all other values are ignored.
                val activity = receiver as BankTransferVerificationActivity
                val result = v as Int?
                if (result == 0 || result == 1) {
                    activity.completeVerification()
                }
            }
        }
    }
}
