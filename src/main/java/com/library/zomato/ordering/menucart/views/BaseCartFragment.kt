package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment

/** The base of the cart pages; the host activity handles what opens over the cart. */
open class BaseCartFragment : Fragment() {

    /** The schedule selector to open: its init model and the listener of the pick. */
    val openOrderScheduleSelectorLD = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.SelectionListener?>>()

    /** Implemented by the activity hosting the cart. */
    interface CartActionListener {
        fun openOrderScheduleSelector(initModel: OrderScheduleSelectorFragment.InitModel?, listener: OrderScheduleSelectorFragment.SelectionListener?)
    }

    private val adapter = UniversalAdapter()

    /** The cart's rows. */
    fun getAdapter(): UniversalAdapter = adapter

    fun getCartActionListener(): CartActionListener = requireActivity() as CartActionListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openOrderScheduleSelectorLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 12))
    }
}
