package com.library.zomato.ordering.offerwall.v3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data

/** The offers page (v3): an offer ticket whose tap is resolved by the page's view model. */
class PromoFragmentV3 : Fragment() {

    /** The offers page's state: the action a tapped offer asks for. */
    class PromoViewModelV3 : ViewModel() {
        val actionEvent = MutableLiveData<ActionItemData>()

        fun resolveAction(source: String?, clickAction: ActionItemData?, extra: Any?) {
            clickAction?.let { actionEvent.value = it }
        }
    }

    var ticketData: TicketSnippetType8Data? = null

    fun getViewModel(): PromoViewModelV3? = if (isAdded) ViewModelProvider(this)[PromoViewModelV3::class.java] else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ticket = ZTextView(inflater.context)
        ticketData?.let {
            AtomicViewUtils.setTextData(ticket, it.title)
            ticket.setOnClickListener(SnippetClickListener(4, it, this))
        }
        return ticket
    }
}
