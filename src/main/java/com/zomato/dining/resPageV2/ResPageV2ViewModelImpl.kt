/*
 * Turns repo responses for the restaurant page into LiveData updates for the fragment. Each entry
 * point first sets loadType, and fetchPageData reads it once when the request starts. A LOAD_MORE
 * response feeds only updateListData; any other type replaces the page config, the toolbar colour
 * and the full list. fetchInitialData raises the overlays, and any successful response clears
 * them.
 */
package com.zomato.dining.resPageV2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayUtils
import com.zomato.commons.network.ResponseCallback
import com.zomato.dining.commons.ui.DiningSnippetCurator
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** The restaurant page's state: the first page replaces the list, later pages are appended. */
class ResPageV2ViewModelImpl(private val repo: ResPageV2Repo) : ViewModel() {

    /**
     * Ignores modelClass and always builds a ResPageV2ViewModelImpl with the given repo.
     */
    class ViewModelFactory(private val repo: ResPageV2Repo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ResPageV2ViewModelImpl(repo) as T
    }

    /**
     * Exposed as read-only LiveData but created as MutableLiveData, which the methods below cast
     * to when they set values.
     */
    val snippetListData: LiveData<List<UniversalRvData>> = MutableLiveData()
    /** Whether the list is hidden behind the page overlay. */
    val overlayData: LiveData<Boolean> = MutableLiveData()
    /**
     * Receives the rows of a LOAD_MORE page, or an empty list when such a fetch fails.
     */
    val updateListData: LiveData<List<UniversalRvData>> = MutableLiveData()
    val itemUpdateData: LiveData<List<UniversalRvData>> = MutableLiveData()
    /**
     * Set only when a response carries snackbar text; a null text leaves the last value in place.
     */
    val snackbarData: LiveData<String?> = MutableLiveData()
    val detailPageData: LiveData<ActionItemData?> = MutableLiveData()
    val pageUIConfig: LiveData<ResPageV2PageUIConfig?> = MutableLiveData()
    val toolbarData: LiveData<ColorData?> = MutableLiveData()
    /**
     * Loading overlay from fetchInitialData, no overlay after any success, and an error overlay
     * after a failed fetch that is not LOAD_MORE.
     */
    val nitroOverlayData: LiveData<NitroOverlayData> = MutableLiveData()

    /**
     * True only if the last successful response had has_more set to true; a null flag or a failed
     * LOAD_MORE makes it false.
     */
    var hasMore = false
    var loadMoreThreshold = 3
    var loadType: RequestType = RequestType.INITIAL

    /**
     * Shows the loading overlay and hides the list before fetching with no extra params; isRefresh
     * true sets INITIAL and false sets PULL_TO_REFRESH.
     */
    fun fetchInitialData(isRefresh: Boolean) {
        loadType = if (isRefresh) RequestType.INITIAL else RequestType.PULL_TO_REFRESH
        (nitroOverlayData as MutableLiveData).value = NitroOverlayUtils.getLoadingOverlayData()
        (overlayData as MutableLiveData).value = true
        fetchPageData(emptyMap(), false)
    }

    /**
     * Raises no overlay, so the current list stays visible while the params in queryMap are
     * fetched; isRefresh picks PULL_TO_REFRESH, otherwise NORMAL.
     */
    fun refreshPage(queryMap: Map<String, String>, isRefresh: Boolean) {
        loadType = if (isRefresh) RequestType.PULL_TO_REFRESH else RequestType.NORMAL
        fetchPageData(queryMap, false)
    }

    /** [customExtras] adds nothing here: the restaurant page sends only the init model's and the given params. */
    fun fetchPageData(queryMap: Map<String, String>, customExtras: Boolean) {
        // Captured before the request, so a change to loadType while it is in flight does not
        // alter how this response is handled.
        val type = loadType
        repo.fetchPage(queryMap, object : ResponseCallback<ResPageV2Response> {
            override fun onSuccess(response: ResPageV2Response) {
                hasMore = response.hasMore == true
                val items = DiningSnippetCurator.curateSnippets(response.results)
                if (type == RequestType.LOAD_MORE) {
                    (updateListData as MutableLiveData).value = items
                } else {
                    (pageUIConfig as MutableLiveData).value = response.pageUIConfig
                    (toolbarData as MutableLiveData).value = response.toolbarIconColor
                    (snippetListData as MutableLiveData).value = items
                }
                response.snackbarText?.let { (snackbarData as MutableLiveData).value = it }
                (overlayData as MutableLiveData).value = false
                (nitroOverlayData as MutableLiveData).value = NitroOverlayUtils.getNoOverlayData()
            }

            override fun onFailure(e: Throwable?) {
                // A failed LOAD_MORE stops further paging and posts an empty update, leaving both
                // overlays as they were.
                if (type == RequestType.LOAD_MORE) {
                    hasMore = false
                    (updateListData as MutableLiveData).value = emptyList()
                    return
                }
                (nitroOverlayData as MutableLiveData).value =
                    NitroOverlayUtils.getErrorOverlayData(if (e is java.io.IOException) 0 else 1)
            }
        })
    }

    /** Opens the story collection of [data]: its detail page, through the open-story action. */
    fun fetchStoryDetailsV2Type17(data: V2ImageTextSnippetDataType17?) {
        // A null snippet posts nothing, so observers keep the previous detail action.
        if (data == null) return
        (detailPageData as MutableLiveData).value = ActionItemData("open_story_details", data)
    }
}
