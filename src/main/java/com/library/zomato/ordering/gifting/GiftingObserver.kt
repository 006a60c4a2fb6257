/*
 * Routes LiveData changes into other LiveData or the fragment, casting owner, argument and value
 * to the types that each branch expects. In branch 0, a gifting page Resource becomes flat list
 * rows for the argument MediatorLiveData, while the view model's page, overlay, loading and toast
 * LiveData track the fetch. On error, a retry listener calls fetchGiftingPage again.
 */
package com.library.zomato.ordering.gifting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.util.CrystalCuratorV2Impl
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Branch 0 turns the gifting page resource into list items and overlay state;
// any other branch forwards menu item payloads to the menu tab.
class GiftingObserver(val branch: Int, val owner: Any, val argument: Any) : Observer<Any?> {
 override fun onChanged(value: Any?) {
  when (branch) {
   0 -> {
    // If the owner, argument or value types do not match the branch, these casts throw
    // ClassCastException.
    val impl = owner as GiftFSEViewModelImpl
    val data = argument as MediatorLiveData<List<UniversalRvData>>
    val response = value as Resource<GiftingPageFetchResponse>
    when (response.status) {
        Status.SUCCESS -> {
            val result = response.data
            // A successful response with null data changes nothing, so loading and overlay keep
            // their earlier values.
            if (result != null) {
                // The title header comes first, then each shown item's top separator, curated rows
                // and bottom separator, in item order.
                val list = ArrayList<UniversalRvData>()
                val titleSnippet = result.titleSnippet
                if (titleSnippet != null) {
                    list.add(SectionHeaderVR.Data(titleSnippet))
                }
                val items = result.items
                if (items != null) {
                    for (item in items) {
                        // Hidden snippets are skipped together with their separators
                        if (!(item.snippetConfig?.shouldHide ?: false)) {
                            item.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { list.add(it) }
                            CrystalCuratorV2Impl().curateSnippet(item, list)
                            item.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { list.add(it) }
                        }
                    }
                }
                data.value = list
                impl.pageResponseLiveData.value = result
                val overlayData = NitroOverlayData()
                overlayData.setOverlayType(0)
                impl.overlayLiveData.value = overlayData
                impl.loadingLiveData.value = false
            }
        }
        Status.ERROR -> {
            // Retry only refetches the page, and the same lambda goes to whichever listener is
            // chosen below.
            val retryOperation: () -> Unit = { impl.fetchGiftingPage() }
            impl.loadingLiveData.value = false
            val errorToastMessage = response.message
            // Only a null or blank message shows the full-page overlay; any other text is sent as
            // a toast and leaves the overlay unchanged.
            if (errorToastMessage == null || errorToastMessage.isBlank()) {
                NitroOverlayData().apply {
                    // Network availability is checked when the error arrives, not on retry, and it
                    // decides both the ncv type and the listener.
                    if (NetworkUtils.isNetworkAvailable()) {
                        this.ncvType = 1
                        this.ncvRefreshClickListener = ConnectedRetryClickListener(0, retryOperation)
                    }
                    else {
                        this.ncvType = 0
                        this.ncvRefreshClickListener = OfflineRetryClickListener(0, retryOperation)
                    }
                    this.sizeType = 5
                    this.overlayType = 1
                    impl.overlayLiveData.value = this
                }
            } else {
                (impl.errorToastLiveData as MutableLiveData<String?>).value = errorToastMessage
            }
        }
        // Loading sets the flag to true; SUCCESS with data and every ERROR set it back to false.
        Status.LOADING -> {
            val overlayData = NitroOverlayData()
            overlayData.setOverlayType(0)
            impl.overlayLiveData.value = overlayData
            impl.loadingLiveData.value = true
        }
    }
   }

   else -> {
    val fragment = owner as MenuTabFragment
    val viewModel = argument as FavoriteCategoryViewModel
    // Null updates are ignored, and every non-null value reaches handleItemPayload first.
    if (value != null) {
        fragment.handleItemPayload(value)
        // Order items are removed only when the host activity implements ActivityFlagProvider with
        // its flag on and the value is a MenuItemPayload.
        if ((

            fragment.getActivity() as? MenuTabFragment.ActivityFlagProvider

            )?.isFlagEnabled() == true && (
            value is MenuItemPayload
        )) {
            val additionalInfo = value.getAdditionalInfo()
            // Additional info that is not a list becomes null before it reaches removeOrderItems.
            val updatedList = additionalInfo as? List<*>
            viewModel.removeOrderItems(updatedList)
        }
    }
   }
  }
 }
}
