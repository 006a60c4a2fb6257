package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.AppApiService
import com.application.zomato.app.loadInto
import com.application.zomato.collections.v14.models.CollectionApiResponseV2
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** A collection's page: a header card over the collection's snippets, loaded a page at a time. */
class CollectionDetailsFragment : Fragment() {

    /** Why the page is being loaded (a first load or the next page). */
    class RequestState(var type: RequestType = RequestType.NORMAL)

    /** The collection's pages as they load. */
    class CollectionDetailsViewModel : ViewModel() {
        val getRequestState = RequestState()
        val collectionLD = MutableLiveData<Resource<CollectionApiResponseV2>>()
    }

    val adapter = UniversalAdapter(UiKitRenderers.get(this))

    /** A snippet of the collection that changed elsewhere (a place bookmarked, say). */
    val snippetUpdateLD = MutableLiveData<UniversalRvData?>()

    /** The changed snippet's row is drawn again; a snippet not in the list changes nothing. */
    fun handleLiveDataUpdate(value: Any?) {
        val index = adapter.items.indexOf(value)
        if (index >= 0) adapter.updateItem(index, value as UniversalRvData)
    }
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>
    val collectionDetailsViewModel: CollectionDetailsViewModel by lazy { ViewModelProvider(this)[CollectionDetailsViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@CollectionDetailsFragment.adapter
        }
        homeNitroOverlay = NitroOverlay<NitroOverlayData>(inflater.context).apply { setItem(NitroOverlayData()) }
        return FrameLayout(inflater.context).apply {
            addView(list)
            addView(homeNitroOverlay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectionDetailsViewModel.collectionLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))
        snippetUpdateLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 1))
        if (savedInstanceState == null) AppApiService.get().getCollection(arguments?.getString(ARG_COLLECTION_ID)).loadInto(collectionDetailsViewModel.collectionLD)
    }

    companion object {
        const val ARG_COLLECTION_ID = "collection_id"

        /** Adds the response's snippets to [data]. */
        @JvmStatic
        fun addSnippetsFromResponse(response: CollectionApiResponseV2, data: ArrayList<UniversalRvData>) {
            response.snippets?.let { data.addAll(it.filterIsInstance<UniversalRvData>()) }
        }
    }
}
