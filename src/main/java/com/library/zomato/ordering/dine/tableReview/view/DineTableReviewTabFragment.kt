package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A tab of the dine-in table review; it asks for its data once its view is up. */
open class DineTableReviewTabFragment : Fragment() {

    /** The tab's data requests; there is no server here, so a request only marks the tab as loading. */
    class TabViewModel : ViewModel() {
        val loadingLD = MutableLiveData<Boolean>()

        fun fetchData() {
            loadingLD.value = true
        }
    }

    val viewModel: TabViewModel by lazy { ViewModelProvider(this).get(TabViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(androidx.camera.core.i1(this, 7))
    }
}
