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
    val repository = HomeListRepository()

    fun getViewModel(): HomeListViewModel = ViewModelProvider(this).get(HomeListViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).also { swipeRefreshLayout = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        swipeRefreshLayout?.setOnRefreshListener(f1(this))
    }
}
