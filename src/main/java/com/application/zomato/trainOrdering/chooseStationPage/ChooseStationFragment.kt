/*
 * Builds a screen in code for choosing a station: a list of rows sent by the server, a proceed
 * button and a close icon. onViewCreated observes pageLD, fills the adapter with the page's items
 * and gives the page's button data to the proceed button. When no page is held, it requests the
 * stations endpoint through TrainOrderingFragment's service. It reuses TrainOrderingFragment's
 * button and page types, so both screens share one response shape.
 */
package com.application.zomato.trainOrdering.chooseStationPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.application.zomato.app.loadInto
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** Picks the station to deliver to on a train; its proceed button carries out the button's action. */
class ChooseStationFragment : Fragment() {

    /**
     * Both stay null until onCreateView runs; the observer reaches them through safe calls.
     */
    var adapter: UniversalAdapter? = null
    var proceedButton: TrainOrderingFragment.SubmitButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        adapter = UniversalAdapter(UiKitRenderers.get(this))
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified reference is needed because inside apply the bare adapter would name
            // the RecyclerView's own property.
            adapter = this@ChooseStationFragment.adapter
        })
        val button = TrainOrderingFragment.ZButtonWithData(context).also { root.addView(it) }
        proceedButton = TrainOrderingFragment.SubmitButton(button)
        button.setOnClickListener(SwitchingClickListener(this, 5))
        root.addView(android.widget.ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@ChooseStationFragment, 2)) })
        return root
    }

    /** The stations as they load. */
    val pageLD = androidx.lifecycle.MutableLiveData<com.zomato.commons.network.Resource<TrainOrderingFragment.TrainPage>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only emissions that carry data change the screen. A null items list becomes an empty
        // one, so the list is cleared rather than kept.
        pageLD.observe(viewLifecycleOwner) { it.data?.let { page -> adapter?.setData(page.items.orEmpty()); proceedButton?.button?.currentData = page.button } }
        // Requests the stations on a fresh start, or after a restore that left pageLD empty.
        if (savedInstanceState == null || pageLD.value == null) TrainOrderingFragment.service().getStations().loadInto(pageLD)
    }

    /**
     * Passes the action to ActionItemResolver with the fragment's context, which Fragment returns
     * as null while the fragment is not attached.
     */
    fun handleClickAction(actionItemData: ActionItemData) {
        ActionItemResolver.resolve(actionItemData, context)
    }
}
