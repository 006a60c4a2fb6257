package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.login.DelegatingCallback

/** A feed page loaded from the API of data [T]; pulling it down loads it again. */
abstract class BaseApiFragment<T> : Fragment() {

    var swipeRefreshLayout: SwipeRefreshLayout? = null

    var isRefreshing: Boolean
        get() = swipeRefreshLayout?.isRefreshing == true
        set(value) {
            swipeRefreshLayout?.isRefreshing = value
        }

    /** Shows how a load stands: refreshing while it is loading. */
    fun handleResource(resource: com.zomato.commons.network.Resource<*>) {
        isRefreshing = resource.status == com.zomato.commons.network.Resource.Status.LOADING
    }

    /** Loads the page's data. */
    abstract fun fetchData()

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).also {
            swipeRefreshLayout = it
            it.addView(createContentView(inflater, it))
            it.setOnRefreshListener(DelegatingCallback(this))
        }
}
