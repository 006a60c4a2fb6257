package com.application.zomato.user.profile.beenhere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.answerOnMain
import com.library.zomato.commonskit.CommonsServiceLocator
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The user's "been here" list; its error view's retry asks the fetcher for the page again. */
class BeenHereFragment : Fragment() {

    /** Fetches the list page by page; [retry] asks again for the page last asked for. */
    class ListFetcher {
        var currentPage = 1
        val pageRequests = MutableLiveData<Int>()

        /** The asked page's rows as loaded; null when it failed. */
        val pageLD = MutableLiveData<List<UniversalRvData>?>()

        /** A page of the list: its rows. */
        class BeenHerePage(val results: List<UniversalRvData>? = null)

        interface BeenHereService {
            @retrofit2.http.GET("user/been_here")
            fun getPage(@retrofit2.http.Query("page") page: Int): retrofit2.Call<BeenHerePage>
        }

        fun retry() {
            pageRequests.value = currentPage
            CommonsServiceLocator.createService(BeenHereService::class.java).getPage(currentPage)
                .answerOnMain({ pageLD.value = null }) { pageLD.value = it.results.orEmpty() }
        }
    }

    var listFetcher: ListFetcher? = ListFetcher()

    val adapter = UniversalAdapter(UiKitRenderers.get(this))

    /** The error view, shown when a page failed; a tap retries. */
    var errorView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@BeenHereFragment.adapter })
            errorView = TextView(context).apply { visibility = View.GONE; setOnClickListener(androidx.camera.lifecycle.b_2(this@BeenHereFragment, 0)) }
            addView(errorView)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listFetcher?.pageLD?.observe(viewLifecycleOwner) { rows ->
            errorView?.visibility = if (rows == null) View.VISIBLE else View.GONE
            rows?.let { adapter.setData(it) }
        }
        if (savedInstanceState == null) listFetcher?.retry()
    }
}
