package com.library.zomato.ordering.searchv14.repo

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/** Search results per tab; the server's reply for a tab arrives through [onTabDataLoaded]. */
open class SearchResultRepo {
    private var activeTabId: String? = null
    private val tabData = HashMap<String?, Any?>()
    private val prefetchedTabs = HashSet<Pair<String?, String?>>()
    private val savedStates = HashMap<String?, Parcelable?>()
    var searchText: String? = null
    val tabFetchLiveData = MutableLiveData<Resource<Any>>()

    fun currentTabId(): String? = activeTabId

    fun setActiveTabId(tabId: String?) {
        activeTabId = tabId
    }

    fun tabDataMap(): Map<String?, Any?> = tabData

    fun hasSearchText(): Boolean = !searchText.isNullOrBlank()

    /** Keeps the list state of the tab being left. */
    fun saveState(state: Parcelable?) {
        savedStates[activeTabId] = state
    }

    fun savedState(tabId: String?): Parcelable? = savedStates[tabId]

    fun isTabPrefetched(id: String?, tabId: String?): Boolean = (id to tabId) in prefetchedTabs

    open fun fetchTabData(requestType: String?, id: String?, tabId: String?) {
        activeTabId = tabId
        tabFetchLiveData.value = Resource.loading()
    }

    fun onTabDataLoaded(id: String?, tabId: String?, data: Any?) {
        tabData[id] = data
        prefetchedTabs.add(id to tabId)
        tabFetchLiveData.value = Resource.success(data)
    }
}
