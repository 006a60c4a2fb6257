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
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data

/**
 * The offers page (v3): an offer ticket whose tap is resolved by the page's view model, over the
 * list of offers, which an action can scroll to one offer.
 */
class PromoFragmentV3 : Fragment(), GenericBottomSheetV2.GenericBottomSheetEventListener {

    /** The offers page's state: the action a tapped offer asks for. */
    class PromoViewModelV3 : ViewModel() {
        val actionEvent = MutableLiveData<ActionItemData>()

        fun resolveAction(source: String?, clickAction: ActionItemData?, extra: Any?) {
            clickAction?.let { actionEvent.value = it }
        }
    }

    var ticketData: TicketSnippetType8Data? = null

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
        val ticket = ZTextView(inflater.context).also { root.addView(it) }
        ticketData?.let {
            AtomicViewUtils.setTextData(ticket, it.title)
            ticket.setOnClickListener(SnippetClickListener(4, it, this))
        }
        adapter = UniversalAdapter()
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollToItemLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 17))
        bottomSheetLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 13))
        promoSelectionLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 17))
        getViewModel()?.actionEvent?.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 15))
    }
}
