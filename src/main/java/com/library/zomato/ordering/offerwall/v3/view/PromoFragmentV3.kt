package com.library.zomato.ordering.offerwall.v3.view

import com.zomato.ui.lib.data.action.ScrollToItemActionData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The offers wall; an action can scroll it to one offer. */
class PromoFragmentV3 : Fragment() {

    /** The offer to scroll to. */
    val scrollToItemLD = MutableLiveData<ScrollToItemActionData?>()

    var recyclerView: RecyclerView? = null
    var smoothScroller: RecyclerView.SmoothScroller? = null
    private var adapter: UniversalAdapter? = null

    fun getAdapter(): UniversalAdapter? = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = UniversalAdapter()
        smoothScroller = object : LinearSmoothScroller(inflater.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        return RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
            recyclerView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollToItemLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 17))
    }
}
