/*
 * b_2 pairs a target object `$it` with an integer `$id` and switches on `$id` in each of three
 * callbacks: `apply` as an androidx Function, `onActivityResult` and `onClick`. The same id means
 * different things in each method. For example, id 0 in `apply` fills the camera provider, while
 * in `onClick` it retries a fragment's list fetch. Each branch casts `$it` (and its input) to the
 * type that branch expects, so a mismatched pair fails with ClassCastException only when the
 * callback fires. Ids past the listed cases reach each method's else branch.
 */
package androidx.camera.lifecycle

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.CameraX

import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.qrScanner.data.QrResolvedData
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.domain.QrResolver
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImpl
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartSimilarItemTabData
import com.library.zomato.ordering.menucart.viewmodels.CartOosRecommendationViewModel
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.OrderingUiKitUtils
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTrackingHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment

import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel

// The case id given at construction selects which callback this instance runs.
class b_2(@JvmField val `$it`: Any?, @JvmField val `$id`: Int) :
    androidx.arch.core.util.Function<Any?, Any?>, AtomicDataInterface, ActivityResultCallback<Any?> {

    /**
     * The result type depends on `$id`. Id 0 gives the provider and 2 gives action data or null.
     * Id 4 gives a list of tabs, and 5 and the else branch give a Resource or null. Ids 1, 3 and 6
     * give whatever their static mappers return.
     */
    override fun apply(input: Any?): Any? {
        return when (`$id`) {
            0 -> {
                val context = `$it` as Context
                val cameraX = input as CameraX
                val provider = f_2.f
                // The shared provider f_2.f gets cameraX and the application context of a(context),
                // and that same instance is returned.
                provider.e = cameraX
                provider.g = androidx.camera.core.impl.utils.f_2.a(context)
                provider
            }
            1 -> ResMenuViewModelImpl.mapMenuResource(`$it` as ResMenuViewModelImpl, input as Resource<*>)
            2 -> {
                val resolver = `$it` as QrResolver
                val resource = input as Resource<*>
                val data = resource.data
                // Only SUCCESS yields action data; ERROR and LOADING map to null. Both SUCCESS and
                // ERROR schedule `resolver.delayedRunnable` after `resolver.delayMillis`, while
                // LOADING does not.
                val actionData = when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // The safe calls mean that with no providers or no dispatcher, no event is
                        // sent, yet the branch still schedules the runnable and returns the action
                        // data.
                        unnamed.AtomicKitConfig.providers?.getActionDispatcher()?.trackEvent(
                            data as TrackingDataHolder?,
                            "data_validated",
                            hashMapOf(Pair("var5", resolver.trackingFlag))
                        )
                        resolver.handler.postDelayed(resolver.delayedRunnable, resolver.delayMillis)
                        (data as QrResolvedData?)?.actionData
                    }
                    Resource.Status.ERROR -> {
                        resolver.handler.postDelayed(resolver.delayedRunnable, resolver.delayMillis)
                        val qrData = data as QrResolvedData?
                        val failureLiveData = resolver.failureLiveData
                        val bottomSheet = qrData?.blockerData?.bottomSheet
                        // A blocker bottom sheet from the response takes precedence. Otherwise the
                        // failure carries the resource's message, or the qr_scan_error_msg string
                        // when that message is null.
                        if (bottomSheet != null) {
                            failureLiveData.postValue(
                                ZQRResolvingFailedData(bottomSheetData = ZDineBottomSheetData.from(bottomSheet))
                            )
                        } else {
                            failureLiveData.postValue(
                                ZQRResolvingFailedData(
                                    message = resource.message ?: ResourceUtils.getString(R.string.qr_scan_error_msg)
                                )
                            )
                        }
                        null
                    }
                    Resource.Status.LOADING -> {
                        // The loading state is pushed only when `skipLoading` is false. In either
                        // case LOADING returns null.
                        if (!resolver.skipLoading) {
                            resolver.viewModel.qrResolveLiveData.value = Resource.loading()
                        }
                        null
                    }
                }
                actionData
            }
            3 -> DineWelcomeViewModelImpl.mapWelcomeResource(`$it` as DineWelcomeViewModelImpl, input as Resource<*>)
            4 -> {
                val model = `$it` as CartOosRecommendationViewModel
                val resource = input as Resource<*>
                // The page_success event is tracked for whatever response `similarItemsLiveData`
                // currently holds, before the incoming resource is looked at, and regardless of
                // that resource's status.
                val current = model.repository.similarItemsLiveData.value
                if (current != null) {
                    val currentResponse = current.data as CartSimilarItemsResponse?
                    if (currentResponse != null) {
                        OrderingUiKitUtils.trackingProvider.trackEvent(currentResponse, "page_success")
                    }
                }
                val overlayLiveData = model.overlayLiveData
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A successful load clears any overlay. The header falls back to
                        // `oosData.header` when the response has none.
                        overlayLiveData.value = null
                        val response = resource.data as CartSimilarItemsResponse?
                        val header = response?.header
                        val oosData = model.oosData
                        model.headerLiveData.value = header ?: oosData.header
                        model.onRecommendationsLoaded()
                        val itemList = ArrayList<BaseTrackingData>()
                        val items = response?.items
                        if (items != null) {
                            // A tab is built only for items whose catelogueId matches an entry in
                            // `oosData.unavailableItemDetails`. Unmatched items are dropped, and
                            // when that list is null every item is dropped, giving an empty list.
                            for (item in items) {
                                val unavailableItemDetails = oosData.unavailableItemDetails
                                if (unavailableItemDetails != null) {
                                    val details = unavailableItemDetails.firstOrNull { itemDetails ->
                                        itemDetails.catelogueId == item.itemDetails?.catelogueId
                                    }
                                    if (details != null) {
                                        // The item's own subtitle1 wins. Otherwise a count string
                                        // is built where only a quantity of exactly 1 takes the
                                        // singular form. Quantity 3 gives x_items_in_cart with
                                        // "3", and quantity 0 also takes the plural form.
                                        val subtitle = item.itemDetails?.subtitle1 ?: TextData(
                                            ResourceUtils.getFormattedString(
                                                if (details.quantity != 1) R.string.x_items_in_cart else R.string.x_item_in_cart,
                                                details.quantity.toString()
                                            )
                                        )
                                        // A null catelogueId becomes an empty id, and a null
                                        // `isSelected` counts as not selected.
                                        val tabData: BaseTrackingData = CartSimilarItemTabData(
                                            details.catelogueId ?: "",
                                            details.image,
                                            TextData(details.name),
                                            subtitle,
                                            details.tagImage,
                                            item.isSelected == true
                                        )
                                        tabData.extractAndSaveBaseTrackingData(item.itemDetails!!)
                                        itemList.add(tabData)
                                    }
                                }
                            }
                        }
                        itemList
                    }
                    Resource.Status.ERROR -> {
                        // ERROR and every other non-success status (LOADING) both show an overlay
                        // with size type 1 and return an empty list. They differ only in overlay
                        // type, 1 versus 2.
                        val overlayData = NitroOverlayData()
                        overlayData.setOverlayType(1)
                        overlayData.setSizeType(1)
                        overlayLiveData.value = overlayData
                        emptyList<Any?>()
                    }
                    else -> {
                        val overlayData = NitroOverlayData()
                        overlayData.setOverlayType(2)
                        overlayData.setSizeType(1)
                        overlayLiveData.value = overlayData
                        emptyList<Any?>()
                    }
                }
            }
            5 -> {
                val model = `$it` as SearchViewModel
                val result = input as PrefetchedResultModel
                model.handleSearchResponse(result.searchResponse, true)
                // The filter info from the search response is preferred over the prefetched
                // model's own, and the same value is passed to both setters.
                model.setFilterInfo(result.searchResponse?.filterInfo ?: result.filterInfo)
                model.updateCommonFilterList(result.searchResponse?.filterInfo ?: result.filterInfo)
                val rvData = model.extractRvDataFromResult(result.results, result.searchResponse)
                // An empty extracted list becomes `Resource.error()`, so a prefetched result with
                // no rows is reported as a failure, not as a success with an empty list.
                val list = if (rvData.isEmpty()) null else rvData
                if (list != null) {
                    Resource.success(list)
                } else {
                    Resource.error()
                }
            }
            6 -> TriviaGenericViewModel.mapTriviaResource(`$it` as TriviaGenericViewModel, input as Resource<*>)
            else -> {
                // This branch takes `$id` 7 and any other unlisted id. ERROR hides the loader and
                // shows the error, then passes the resource on. SUCCESS passes through untouched,
                // and LOADING maps to null.
                val model = `$it` as CardCVVViewModel
                val resource = input as Resource<*>
                when (resource.status) {
                    Resource.Status.ERROR -> {
                        model.loaderVisible.value = false
                        model.errorVisible.value = true
                        resource
                    }
                    Resource.Status.SUCCESS -> resource
                    Resource.Status.LOADING -> null
                }
            }
        }
    }

    /**
     * Id 0 forwards a Boolean result to SelfieValidationView. Every other id treats the result as
     * an ActivityResult from a media picker.
     */
    override fun onActivityResult(result: Any?) {
        when (`$id`) {
            0 -> SelfieValidationView.handleActivityResult(`$it` as SelfieValidationView, result as Boolean?)
            else -> {
                val fragment = `$it` as ImagePreviewBaseFragment
                val activityResult = result as ActivityResult
                // Only RESULT_OK delivers media. A missing intent or extra is treated as an empty
                // list, which is logged as PICTURE_NOT_SELECTED, but `onMediaSelected` is still
                // called with that empty list.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val intent = activityResult.data
                    var selectedMedia = intent?.getStringArrayListExtra("selected_media_string_list")
                    if (selectedMedia == null) {
                        selectedMedia = ArrayList()
                    }
                    if (selectedMedia.size == 0) {
                        ChatTrackingHelper.logEvent("PICTURE_NOT_SELECTED")
                    }
                    fragment.onMediaSelected(fragment.pendingSelection, selectedMedia)
                }
                // This runs after `onMediaSelected` has read `pendingSelection`, and also on
                // cancellation, so a stale selection never carries over into the next result.
                fragment.pendingSelection = null
            }
        }
    }

    /**
     * Every case re-triggers a load on its target. Null listFetcher, presenter or viewModel
     * references make the click do nothing for those cases.
     */
    override fun onClick(view: View) {
        when (`$id`) {
            0 -> {
                val fragment = `$it` as BeenHereFragment
                fragment.listFetcher?.retry()
            }
            1 -> {
                val impl = `$it` as BaseApiVMImpl
                impl.onRetry()
            }
            2 -> {
                val fragment = `$it` as OrderHistoryFragment
                fragment.presenter?.loadOrders(fragment.arguments)
            }
            3 -> {
                val activity = `$it` as UserAddressesActivity
                // The progress container is shown and the no-data container hidden before
                // `loadAddresses`, so the screen shows a loading state while the retry runs.
                activity.findViewById<View>(R.id.progress_container).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
                activity.loadAddresses()
            }
            else -> {
                val fragment = `$it` as GiftCardOrderSummaryFragment
                // The order id comes from the fragment arguments under KEY_ORDER_ID; when there
                // are no arguments, null is passed.
                fragment.viewModel?.fetchOrderSummary(fragment.arguments?.getString("KEY_ORDER_ID"))
            }
        }
    }
}
