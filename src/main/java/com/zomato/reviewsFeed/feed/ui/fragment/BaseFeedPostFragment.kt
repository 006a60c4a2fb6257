package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.NextPageActionSheetData

/** The base of the feed's post pages: their errors show as a toast. */
open class BaseFeedPostFragment : Fragment() {
    /** A post's actions sheet to open. */
    val actionSheetLD = MutableLiveData<NextPageActionSheetData>()

    /** An autoplay video snippet to put into the feed. */
    val autoplaySnippetLD = MutableLiveData<UniversalRvData>()

    private val adapter = UniversalAdapter()
    private var recyclerView: RecyclerView? = null

    fun adapter(): UniversalAdapter = adapter

    fun recyclerView(): RecyclerView = recyclerView!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, 1)
            adapter = this@BaseFeedPostFragment.adapter
            recyclerView = this
        }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        actionSheetLD.observe(this, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 20))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        autoplaySnippetLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 24))
    }
}
