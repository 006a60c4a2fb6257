package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher

/** The search suggestions page; a loader shows while suggestions load. */
class AutoSuggestionV14Fragment : Fragment() {

    var loader: View? = null

    /** Whether suggestions are loading. */
    val loadingLD = MutableLiveData<Boolean?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            loader = ProgressBar(inflater.context).apply { visibility = View.GONE }
            addView(loader)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 20))
    }

    fun showLoader() {
        loader?.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loader?.visibility = View.GONE
    }
}
