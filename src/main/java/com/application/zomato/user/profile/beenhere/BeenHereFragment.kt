package com.application.zomato.user.profile.beenhere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** The user's "been here" list; its error view's retry asks the fetcher for the page again. */
class BeenHereFragment : Fragment() {

    /** Fetches the list page by page; [retry] asks again for the page last asked for. */
    class ListFetcher {
        var currentPage = 1
        val pageRequests = MutableLiveData<Int>()

        fun retry() {
            pageRequests.value = currentPage
        }
    }

    var listFetcher: ListFetcher? = ListFetcher()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setOnClickListener(androidx.camera.lifecycle.b_2(this@BeenHereFragment, 0)) }
}
