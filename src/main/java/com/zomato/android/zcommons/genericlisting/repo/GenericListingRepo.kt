package com.zomato.android.zcommons.genericlisting.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.enqueueOnMain
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * A generic listing page's data: loads the page at [url] (the URL an OpenGenericListingPageAction's API call
 * carries; its [postParams] "a=1&b=2" go as query values). A loaded page reaches [pageLiveData] and, for its
 * header, [toolbarLiveData]; results arrive on the main thread.
 */
class GenericListingRepo(val url: String?, val postParams: String? = null) {

    interface Service {
        @GET
        fun fetchPage(@Url url: String, @QueryMap query: Map<String, String>): Call<GenericListingResponse>
    }

    val pageLiveData = MutableLiveData<GenericListingResponse?>()
    val toolbarLiveData = MutableLiveData<GenericListingResponse?>()
    val actionItemLiveData = MutableLiveData<ActionItemData>()

    /** The page opened from within the listing (by [openGenericListing]); null for the first page. */
    var pageId: String? = null
        private set
    private var call: Call<GenericListingResponse>? = null

    fun loadData() {
        val pageUrl = url ?: return
        val query = LinkedHashMap<String, String>()
        postParams?.split("&")?.map { it.split("=", limit = 2) }?.filter { it.size == 2 }?.forEach { query[it[0]] = it[1] }
        pageId?.let { query["page_id"] = it }
        call?.cancel()
        call = com.library.zomato.commonskit.CommonsServiceLocator.createService(Service::class.java).fetchPage(pageUrl, query).also {
            it.enqueueOnMain(object : Callback<GenericListingResponse> {
                override fun onResponse(call: Call<GenericListingResponse>, response: Response<GenericListingResponse>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        pageLiveData.value = body
                        toolbarLiveData.value = body
                    } else {
                        pageLiveData.value = null
                    }
                }

                override fun onFailure(call: Call<GenericListingResponse>, t: Throwable) {
                    if (!call.isCanceled) pageLiveData.value = null
                }
            })
        }
    }

    fun retry() = loadData()

    /** Loads the listing page [pageId] in place of the current one. */
    fun openGenericListing(pageId: String?) {
        this.pageId = pageId
        loadData()
    }

    /** Cancels the page load in flight. */
    fun clear() {
        call?.cancel()
        call = null
    }
}
