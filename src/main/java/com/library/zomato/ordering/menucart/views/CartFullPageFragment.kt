package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.core.TargetRunnable
import androidx.fragment.app.Fragment

/** The cart shown full screen; its header sits below the status bar, set once the page is laid out. */
class CartFullPageFragment : Fragment() {
    private var headerContainer: FrameLayout? = null

    fun getHeaderContainer(): FrameLayout? = headerContainer

    /** The cart's state, shared with the activity's cart. */
    val viewModel: com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel?
        get() = activity?.let { androidx.lifecycle.ViewModelProvider(it).get(com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        headerContainer = FrameLayout(inflater.context).also { root.addView(it) }
        return root
    }

    /** Hears the order's state as the payment flow posts it on the bus under [OrderStateEvent]. */
    private val orderStateObserver = com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 15)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.zomato.commons.events.EventBus.register(OrderStateEvent, orderStateObserver)
    }

    override fun onDestroy() {
        com.zomato.commons.events.EventBus.unregister(OrderStateEvent, orderStateObserver)
        super.onDestroy()
    }

    /** The bus key of the order's state ("order_success_state", "crystal_polling_state"). */
    object OrderStateEvent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(TargetRunnable(this, 8))
    }
}
