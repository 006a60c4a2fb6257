package com.zomato.crystal.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.SwitchRunnable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The order-tracking page's bottom sheet: its snippets in a list, updated one at a time. */
class CrystalBottomSheetFragmentV2 : BottomSheetDialogFragment() {

    var adapter: UniversalAdapter? = UniversalAdapter(UiKitRenderers.get(this))

    /** The sheet's list, and its side padding. */
    var contentView: View? = null
    val sidePaddingLD = androidx.lifecycle.MutableLiveData<Int?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
            contentView = it
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sidePaddingLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 23))
    }

    /** Replaces the snippet at [index] with [data] once the list is free (posted to the sheet's view). */
    fun updateSnippet(index: Int?, data: UniversalRvData) {
        view?.post(SwitchRunnable(this, 10, index, data))
    }
}
