package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.library.zomato.ordering.searchv14.repo.AutoSuggestRepo
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel

/** The search suggestions page; a loader shows while the suggestions (first the blank state) load. */
class AutoSuggestionV14Fragment : Fragment() {

    var loader: View? = null

    val viewModel: AutoSuggestViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AutoSuggestViewModel(AutoSuggestRepo()) as T
        })[AutoSuggestViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            loader = ProgressBar(inflater.context).apply { visibility = View.GONE }
            addView(loader)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateShimmerStatusLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 20))
        if (savedInstanceState == null) viewModel.fetchBlankState()
    }

    fun showLoader() {
        loader?.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loader?.visibility = View.GONE
    }
}
