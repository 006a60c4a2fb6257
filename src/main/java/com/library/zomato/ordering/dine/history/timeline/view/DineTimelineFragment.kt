package com.library.zomato.ordering.dine.history.timeline.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.application.zomato.app.answerOrNullOnMain
import com.library.zomato.commonskit.CommonsServiceLocator
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The dine order timeline: a list under a header the host shows, with a loading/error overlay. */
class DineTimelineFragment : Fragment() {

    /** The host showing the page's header. */
    interface Interaction {
        fun setHeaderData(headerData: Any?)
    }

    var interaction: Interaction? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /** The kind of the last request (a first load or a next page). */
    var requestType: String? = null

    /** Each update of the page. */
    val pageModelLD = MutableLiveData<DineTimelinePageModel>()

    private val adapter = UniversalAdapter(UiKitRenderers.get(this))

    fun adapter(): UniversalAdapter = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        interaction = (parentFragment as? Interaction) ?: activity as? Interaction
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@DineTimelineFragment.adapter
        }
        overlay = NitroOverlay(inflater.context)
        return FrameLayout(inflater.context).apply {
            addView(list)
            addView(this@DineTimelineFragment.overlay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageModelLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 11))
        CommonsServiceLocator.createService(DineTimelineService::class.java).getTimeline().answerOrNullOnMain { page -> page?.let { pageModelLD.value = it } }
    }

    /** The dine order timeline on the app's network client. */
    interface DineTimelineService {
        @retrofit2.http.GET("dine/history")
        fun getTimeline(): retrofit2.Call<DineTimelinePageModel>
    }
}
