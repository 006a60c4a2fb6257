package com.application.zomato.pro.membership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.answerOnMain
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.pro.membership.domain.ProMembershipPageState
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/**
 * The Pro membership page: its rows, with a loader or error overlay while they are not there; when the
 * membership changes elsewhere, the page loads again.
 */
class ProMembershipFragment : Fragment() {

    val pageStateLD = MutableLiveData<ProMembershipPageState?>()
    val adapter = UniversalAdapter(UiKitRenderers.get(this))
    var overlay: BaseNitroOverlay? = null

    /** The membership changed elsewhere (a plan bought or cancelled). */
    val membershipChangedLD = MutableLiveData<Any?>()

    /** The membership page: its rows. */
    class ProMembershipResponse(val results: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null)

    interface ProMembershipService {
        @retrofit2.http.GET("pro/membership")
        fun getPage(): retrofit2.Call<ProMembershipResponse>
    }

    /** The page loads (again): its loader shows, then its rows or the error. */
    fun onObservedEvent() {
        pageStateLD.value = ProMembershipPageState.Loading
        com.library.zomato.commonskit.CommonsServiceLocator.createService(ProMembershipService::class.java).getPage()
            .answerOnMain({ pageStateLD.value = ProMembershipPageState.Error }) { pageStateLD.value = ProMembershipPageState.Loaded(it.results.orEmpty()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        overlay = BaseNitroOverlay(inflater.context)
        return FrameLayout(inflater.context).apply {
            addView(RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context); adapter = this@ProMembershipFragment.adapter })
            addView(this@ProMembershipFragment.overlay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageStateLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 3))
        membershipChangedLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 6))
        if (savedInstanceState == null) onObservedEvent()
    }

    /** Loading shows the loader, Error the error cover, Loaded hides the overlay and shows the rows. */
    fun handlePageState(pageState: ProMembershipPageState?) {
        val overlayType = when (pageState) {
            ProMembershipPageState.Loading -> 2
            ProMembershipPageState.Error -> 1
            else -> 0
        }
        overlay?.setItem(NitroOverlayData().apply { this.overlayType = overlayType })
        if (pageState is ProMembershipPageState.Loaded) adapter.setData(pageState.items)
    }
}
