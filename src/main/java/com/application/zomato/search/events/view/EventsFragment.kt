/*
 * Shows the events page. It gets its EventsViewModel from the fragment's store and registers
 * itself as the model's page view on each new view. A pull to refresh clears the repository's
 * pages, so the next fetch asks for page 1.
 */
package com.application.zomato.search.events.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.search.events.viewModel.EventsViewModel
import java.util.Collections
import java.util.WeakHashMap

/** The events page: its list loads page by page under its title; a pull to refresh loads it again. */
class EventsFragment : Fragment(), EventsViewModel.EventsPageView {

    var viewModel: EventsViewModel? = null
    var titleView: TextView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    private companion object {
        /**
         * Holds the models that have already started loading; weak keys let a model drop out once
         * nothing else holds it.
         */
        val startedModels: MutableSet<EventsViewModel> = Collections.newSetFromMap(WeakHashMap())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).apply {
            addView(TextView(inflater.context).also { titleView = it })
            // A refresh forgets the pages loaded, so the list loads again from its first page.
            setOnRefreshListener { viewModel?.repository?.apply { eventCollectionData = null }?.fetchEvents() }
            swipeRefreshLayout = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(EventsViewModel::class.java).also {
            it.pageView = this
            // add is true only the first time a model is seen. The fetch is skipped only for a
            // model already seen when there is saved state, as when a retained model outlives a
            // recreated view.
            if (startedModels.add(it) || savedInstanceState == null) {
                it.showShimmers()
                it.repository?.fetchEvents()
            }
        }
    }

    override fun hideSwipeRefreshLayout() {
        swipeRefreshLayout?.isRefreshing = false
    }

    override fun setupTitle(title: String) {
        titleView?.text = title
    }
}
