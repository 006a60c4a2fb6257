/*
 * Builds its view in code: a header, the contact list and a bottom button in a column, with a
 * full-size overlay on top. onViewCreated connects the view model's LiveData to the page. The view
 * model's error messages are passed on to toastLD, and its contact list is passed to the adapter.
 * On first creation only, it fetches the contacts into a local LiveData, which feeds both the
 * header and the view model's loadContacts.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.loadInto
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** Ordering for someone else: picking the contact; its button's API action goes to the view model. */
class OrderForSomeOneFragment : Fragment() {

    var orderForSomeOneViewModel: OrderForSomeOneViewModelImpl? = null
    var bottomButton: ZButton? = null

    /** The page's header (its title view is R.id.title) and what it shows. */
    lateinit var header: View
    /**
     * Set whenever a loaded result carries a header; a result without one leaves the value as it
     * was.
     */
    val headerLD = androidx.lifecycle.MutableLiveData<com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData?>()
    lateinit var parentOverlay: NitroOverlay<NitroOverlayData>
    /** The contact rows; added ones are appended. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to this fragment, so it and its cached contacts outlive a
        // configuration change.
        orderForSomeOneViewModel = ViewModelProvider(this).get(OrderForSomeOneViewModelImpl::class.java)
        val button = ZButton(inflater.context)
        bottomButton = button
        (arguments?.getSerializable(ARG_BUTTON) as? ButtonData)?.let {
            button.text = it.text
            button.setOnClickListener(ThankYouClickListener(7, this, it))
        }
        parentOverlay = NitroOverlay(inflater.context)
        adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))
        val list = androidx.recyclerview.widget.RecyclerView(inflater.context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field is named explicitly.
            adapter = this@OrderForSomeOneFragment.adapter
        }
        header = FrameLayout(inflater.context).apply { addView(com.zomato.ui.atomiclib.atom.ZTextView(inflater.context).apply { id = com.application.zomato.R.id.title }) }
        // fill = list gives the leftover height to the list; -1, -1 is MATCH_PARENT for width and
        // height; the overlay is added last so it draws above the column.
        return FrameLayout(inflater.context).apply { addView(com.zomato.ui.atomiclib.utils.column(header, list, button, fill = list), -1, -1); addView(parentOverlay) }
    }

    /** A message to show as a toast. */
    val toastLD = androidx.lifecycle.MutableLiveData<String?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toastLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 15))
        // Error messages are passed on to toastLD, so a failed load shows the same way as any
        // other toast.
        orderForSomeOneViewModel?.errorMessageLd?.observe(viewLifecycleOwner) { toastLD.value = it }
        headerLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 18))
        orderForSomeOneViewModel?.overlayLd?.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 14))
        orderForSomeOneViewModel?.removeRowLd?.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 18))
        orderForSomeOneViewModel?.contactListLd?.observe(viewLifecycleOwner) { adapter?.setData(it) }
        // The saved contacts and the page's header are loaded from the app's API.
        if (savedInstanceState == null) androidx.lifecycle.MutableLiveData<com.zomato.commons.network.Resource<com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails?>>().also { loaded ->
            loaded.observe(viewLifecycleOwner) { it.data?.header?.let { header -> headerLD.value = header } }
            // A MediatorLiveData listens to its sources only while it has an active observer, so
            // this empty observer is what lets the loaded result reach the view model.
            orderForSomeOneViewModel?.loadContacts(loaded)?.observe(viewLifecycleOwner) {}
            // After a recreation no fetch is made; the list comes back through contactListLd,
            // which the retained view model still holds.
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(ContactsService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getContacts().loadInto(loaded)
        }
    }

    /** The saved contacts on the app's network client (the path is ours). */
    interface ContactsService {
        /**
         * A relative path, resolved against the base URL of the client named by CLIENT_NAME.
         */
        @retrofit2.http.GET("order_for_someone/contacts")
        fun getContacts(): retrofit2.Call<com.library.zomato.ordering.orderForSomeOne.data.AllContactDetails?>
    }

    companion object {
        /**
         * The argument key under which onCreateView looks for the bottom button's ButtonData.
         */
        const val ARG_BUTTON = "bottom_button"
    }
}
