package com.library.zomato.ordering.gifting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The gifting page's state: list rows, overlay, loader and error toast, from [repo]'s page. */
class GiftFSEViewModelImpl(val repo: GiftingRepository) : ViewModel() {
    val pageResponseLiveData = MutableLiveData<GiftingPageFetchResponse>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorToastLiveData: LiveData<String?> = MutableLiveData()
    val rvItemsLiveData = MediatorLiveData<List<UniversalRvData>>().also {
        it.addSource(repo.pageLiveData, GiftingObserver(0, this, it))
    }

    /** The params the last page asked to be sent back with the next fetch. */
    var postbackParams: String? = null
    fun fetchGiftingPage() = repo.fetchGiftingPage(postbackParams)
}
