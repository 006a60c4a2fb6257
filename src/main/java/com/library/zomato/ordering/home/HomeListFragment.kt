package com.library.zomato.ordering.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.f1
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The home tab's list of snippets. */
class HomeListFragment : Fragment() {

    var isPullToRefresh = false
    var lastPosition = -1
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    private val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter()

    fun getAdapter(): com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter = adapter

    /** Near the list's end: load the next page, marked started once the list is idle. */
    fun onLoadMore() {
        swipeRefreshLayout?.post(androidx.camera.camera2.internal.m(this, 8))
    }

    fun getViewModel(): HomeListViewModel = ViewModelProvider(this).get(HomeListViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).also { swipeRefreshLayout = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        swipeRefreshLayout?.setOnRefreshListener(f1(this))
    }
}
