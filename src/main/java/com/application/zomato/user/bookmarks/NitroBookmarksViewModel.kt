package com.application.zomato.user.bookmarks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The bookmarks page's state: the bookmarks list and its loading. */
class NitroBookmarksViewModel : ViewModel() {

    /** The bookmarks list; [reload] asks for it again. */
    class Bookmarks {
        val loadState = MutableLiveData<Resource<List<Any?>>>()

        fun reload() {
            loadState.value = Resource.loading()
        }
    }

    val bookmarks = Bookmarks()
}
