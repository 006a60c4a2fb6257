package com.library.zomato.ordering.offerwall.v3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.app.loadInto
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.interfaces.ParentIdProvider
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.utils.rv.data.ScrollTargetRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/**
 * The offers page (v3): an offer ticket whose tap is resolved by the page's view model, over the
 * list of offers, which an action can scroll to one offer.
 */
class PromoFragmentV3 : Fragment(), GenericBottomSheetV2.GenericBottomSheetEventListener {

    /** The offers page's state: the loaded page ([pageLD]) and the action a tapped offer asks for. */
    class PromoViewModelV3 : ViewModel() {
        val actionEvent = MutableLiveData<ActionItemData>()
        val pageLD = MutableLiveData<Resource<PromoPageV3>>()

        /** The offers page on the app's API client; [args] are the link's. */
        interface PromoServiceV3 {
            @GET("offer_wall_v3")
            fun getPage(@QueryMap args: Map<String, String>): Call<PromoPageV3>
        }

        /** Loads the page through the app's network layer into [pageLD]. */
        fun loadPage(args: Map<String, String>) {
            RetrofitHelper.getService(PromoServiceV3::class.java, ZomatoNetworkConfig.CLIENT_NAME).getPage(args).loadInto(pageLD)
        }

        fun resolveAction(source: String?, clickAction: ActionItemData?, extra: Any?) {
            clickAction?.let { actionEvent.value = it }
        }
    }

    /** The offers page as the server sends it: its ticket, its offer rows and a sheet to show over them. */
    class PromoPageV3(
        @SerializedName("ticket") val ticket: TicketSnippetType8Data? = null,
        @SerializedName("offers") val offers: List<PromoOfferData>? = null,
        @SerializedName("bottom_sheet") val bottomSheet: GenericBottomSheetData? = null,
    )

    /** An offer row: its code ([id]) in its group ([parentId]); a scroll to an item may land on it. */
    class PromoOfferData(
        @SerializedName("id") override val id: String? = null,
        @SerializedName("parent_id") override val parentId: String? = null,
    ) : UniversalRvData, ParentIdProvider, ScrollTargetRvData, RvIdentifiable

    var ticketData: TicketSnippetType8Data? = null
    private var ticket: ZTextView? = null

    /** A sheet to show over the offers. */
    val bottomSheetLD = MutableLiveData<GenericBottomSheetData?>()

    /** The offer to scroll to. */
    val scrollToItemLD = MutableLiveData<ScrollToItemActionData?>()

    var recyclerView: RecyclerView? = null
    var backButton: View? = null
    var smoothScroller: RecyclerView.SmoothScroller? = null
    private var adapter: UniversalAdapter? = null

    fun getAdapter(): UniversalAdapter? = adapter

    fun adapter(): UniversalAdapter = adapter!!

    /** A promo row whose selection changed. */
    val promoSelectionLD = MutableLiveData<UpdatePromoCodeSelectionStatus>()

    fun getViewModel(): PromoViewModelV3? = if (isAdded) ViewModelProvider(this)[PromoViewModelV3::class.java] else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        ticket = ZTextView(inflater.context).also { root.addView(it) }
        bindTicket()
        adapter = UniversalAdapter(UiKitRenderers.get(this))
        smoothScroller = object : LinearSmoothScroller(inflater.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        recyclerView = RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
            root.addView(it)
        }
        backButton = View(inflater.context).also { it.setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this, 13)); root.addView(it) }
        return root
    }

    private fun bindTicket() {
        val view = ticket ?: return
        ticketData?.let {
            AtomicViewUtils.setTextData(view, it.title)
            view.setOnClickListener(SnippetClickListener(4, it, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollToItemLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 17))
        bottomSheetLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 13))
        promoSelectionLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 17))
        val actionRouter = com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 15)
        // A scroll to an offer scrolls the list (as the restaurant page's scroll_to_snippet does); other actions are resolved.
        getViewModel()?.actionEvent?.observe(viewLifecycleOwner) { action -> (action.actionData as? ScrollToItemActionData)?.let { scrollToItemLD.value = it } ?: actionRouter.onChanged(action) }
        getViewModel()?.pageLD?.observe(viewLifecycleOwner) { resource ->
            val page = resource.data?.takeIf { resource.status == Resource.Status.SUCCESS } ?: return@observe
            page.ticket?.let { ticketData = it; bindTicket() }
            adapter?.setData(page.offers.orEmpty())
            page.bottomSheet?.let { bottomSheetLD.value = it }
        }
        if (savedInstanceState == null) getViewModel()?.loadPage(arguments?.let { a -> a.keySet().associateWith { a.get(it).toString() } }.orEmpty())
    }
}
