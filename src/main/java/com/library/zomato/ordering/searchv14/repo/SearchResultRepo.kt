/*
 * Requests a tab's search results, keeps each loaded page by item id, remembers which (item id,
 * tab id) pairs have loaded and stores each tab's saved list state. Progress goes out through
 * tabFetchLiveData: LOADING when a request starts, then SUCCESS with the page or ERROR.
 * fetchTabData makes its tab the active one before the request is sent, so saveState and
 * currentTabId refer to the most recently requested tab. Replies are posted to the main thread,
 * where onTabDataLoaded stores the page and publishes it.
 */
package com.library.zomato.ordering.searchv14.repo

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.CommonsServiceLocator
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** Search results per tab, requested from the app's API; the server's reply for a tab arrives through [onTabDataLoaded]. */
open class SearchResultRepo {
    /**
     * Changed by setActiveTabId and by every fetchTabData call; saveState writes under this key.
     */
    private var activeTabId: String? = null
    /**
     * Keyed by item id alone, so a later load for the same id replaces the earlier page even when
     * it came from another tab.
     */
    private val tabData = HashMap<String?, Any?>()
    /**
     * Entries are only ever added, so a pair stays prefetched after later failed requests.
     */
    private val prefetchedTabs = HashSet<Pair<String?, String?>>()
    private val savedStates = HashMap<String?, Parcelable?>()
    var searchText: String? = null
    val tabFetchLiveData = MutableLiveData<Resource<Any>>()

    fun currentTabId(): String? = activeTabId

    fun setActiveTabId(tabId: String?) {
        activeTabId = tabId
    }

    fun tabDataMap(): Map<String?, Any?> = tabData

    /**
     * Whitespace-only text such as "  " counts as no text.
     */
    fun hasSearchText(): Boolean = !searchText.isNullOrBlank()

    /** Keeps the list state of the tab being left. */
    fun saveState(state: Parcelable?) {
        // The key is read at call time, so calling this after fetchTabData has switched tabs files
        // the state under the new tab.
        savedStates[activeTabId] = state
    }

    fun savedState(tabId: String?): Parcelable? = savedStates[tabId]

    fun isTabPrefetched(id: String?, tabId: String?): Boolean = (id to tabId) in prefetchedTabs

    /** The search results endpoint. */
    interface SearchService {
        @GET("search")
        fun fetchResults(@QueryMap params: Map<String, String>): Call<SearchAPIResponse>
    }

    /** The server's answer is handed on on the main thread. */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Requests the results of tab [tabId] (item [id]) with [queryParams]; the answer posts SUCCESS through [onTabDataLoaded], or ERROR. */
    open fun fetchTabData(requestType: String?, id: String?, tabId: String?, queryParams: Map<String, String> = emptyMap()) {
        activeTabId = tabId
        tabFetchLiveData.value = Resource.loading()
        // Null arguments add no key, and a queryParams entry with the same key overrides the built
        // one. Example: ("x", null, "t2", {sort=rating}) gives {request_type=x, tab_id=t2,
        // sort=rating}.
        val params = listOfNotNull(requestType?.let { "request_type" to it }, id?.let { "id" to it }, tabId?.let { "tab_id" to it }).toMap() + queryParams
        // If creating the service throws IllegalStateException, ERROR carries its message and no
        // request is sent.
        val call = try {
            CommonsServiceLocator.createService(SearchService::class.java).fetchResults(params)
        } catch (e: IllegalStateException) {
            tabFetchLiveData.value = Resource.error(e.message)
            return
        }
        call.enqueue(object : Callback<SearchAPIResponse> {
            override fun onResponse(call: Call<SearchAPIResponse>, response: Response<SearchAPIResponse>) {
                val body = response.body()
                // A non-2xx reply or an empty body gives ERROR with no message; the page is stored
                // only on success.
                handler.post { if (response.isSuccessful && body != null) onTabDataLoaded(id, tabId, body) else tabFetchLiveData.value = Resource.error() }
            }

            override fun onFailure(call: Call<SearchAPIResponse>, t: Throwable) {
                handler.post { tabFetchLiveData.value = Resource.error(t.message) }
            }
        })
    }

    fun onTabDataLoaded(id: String?, tabId: String?, data: Any?) {
        tabData[id] = data
        // The set ignores a pair that is already present.
        prefetchedTabs.add(id to tabId)
        tabFetchLiveData.value = Resource.success(data)
    }
}
