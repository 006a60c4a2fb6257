package com.application.zomato.user.bookmarks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.app.loadInto
import com.zomato.commons.network.Resource

/** The bookmarks page's state: the bookmarks list and its loading. */
class NitroBookmarksViewModel : ViewModel() {

    /** The bookmarks list; [reload] asks for it again. */
    class Bookmarks {
        val loadState = MutableLiveData<Resource<List<Any?>>>()

        /** The bookmarks on the app's network client. */
        interface BookmarksService {
            @retrofit2.http.GET("user/bookmarks")
            fun getBookmarks(): retrofit2.Call<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>
        }

        fun reload() {
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(BookmarksService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getBookmarks().loadInto(loadState)
        }
    }

    val bookmarks = Bookmarks()
}
