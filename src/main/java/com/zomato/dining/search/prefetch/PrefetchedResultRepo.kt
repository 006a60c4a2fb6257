/*
 * A dining search source that serves prefetched results and keeps per-tab state: tab keys and
 * their fallbacks, the list's saved Parcelable state, applied filter keys grouped by tab, the
 * current page key and a LiveData of results.
 */
package com.zomato.dining.search.prefetch

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.dining.home.prefetch.DiningPrefetchedResultModel

/** A dining search repo that serves prefetched results per tab and keeps each tab's list state and filters. */
interface PrefetchedResultRepo {
    fun getTabValues(): HashMap<String?, String?>
    fun getFallbackValues(): HashMap<String?, String?>
    fun getPrefetchedResult(): DiningPrefetchedResultModel?
    fun hasPrefetchedData(): Boolean
    fun saveState(parcelable: Parcelable?)
    fun getSavedState(): Parcelable?
    fun getTabPair(): Pair<String?, String?>?
    fun updateTabState(requestType: RequestType, sortKey: String?, tabKey: String?)
    /**
     * Applied and removed keys arrive as sets, and getFilterKeysByTab exposes them per tab.
     */
    fun addAppliedFilters(appliedKeys: Set<String>)
    fun removeAppliedFilters(removedKeys: Set<String>)
    fun getFilterKeysByTab(): HashMap<String, MutableSet<String>>
    fun matchesTab(tabIndex: String?, sortKey: String?): Boolean
    fun getPageKey(): String?
    fun getResultLiveData(): MutableLiveData<DiningPrefetchedResultModel>
    fun setFilterFlag(flag: Boolean?)
    fun setPendingFlag(flag: Boolean?)
    fun setPageKey(pageKey: String?)
}
