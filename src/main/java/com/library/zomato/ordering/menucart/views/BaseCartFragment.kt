package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * What every cart page shares: the restaurant header, whose button carries out its action, the
 * cart's rows, and the host activity that handles what opens over the cart.
 */
open class BaseCartFragment : Fragment() {
    /** Shows a server-sent sheet over the cart. */
    fun showGenericBottomSheet(data: com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData) {
        com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2.newInstance(data).show(childFragmentManager, "GenericBottomSheetV2")
    }

    /** Implemented by the activity hosting the cart. */
    interface CartActionListener {
        fun openOrderScheduleSelector(initModel: OrderScheduleSelectorFragment.InitModel?, listener: OrderScheduleSelectorFragment.SelectionListener?)
    }

    var resHeaderButton: TextView? = null
    var loaderView: android.view.View? = null

    /** Shows or hides the cart's loader, with [message] under it. */
    fun toggleLoading(show: Boolean, message: String?) {
        loaderView?.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
        loaderView?.contentDescription = message
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val loader = android.widget.ProgressBar(inflater.context).apply { visibility = android.view.View.GONE }
        loaderView = loader
        return android.widget.FrameLayout(inflater.context).apply { addView(loader) }
    }

    /** The cart has loaded: the loader goes once the new content is drawn. */
    fun onCartLoaded() {
        view?.post(com.application.zomato.gold.newgold.cart.views.CartActionRunnable(this, 5))
    }

    /** The schedule selector to open: its init model and the listener of the pick. */
    val openOrderScheduleSelectorLD = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.SelectionListener?>>()

    private val adapter = UniversalAdapter()

    /** The cart's rows. */
    fun getAdapter(): UniversalAdapter = adapter

    fun getCartActionListener(): CartActionListener = requireActivity() as CartActionListener

    fun setResHeader(header: CartResHeader) {
        val button = resHeaderButton ?: TextView(requireContext()).also { resHeaderButton = it }
        button.text = header.bottomButton?.text
        button.setOnClickListener(MultiActionClickListener(8, this, header))
    }

    fun getCartViewModel(): com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel? =
        androidx.lifecycle.ViewModelProvider(this).get(com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel::class.java)

    /** The header toggle's radio; a tap applies the first choice not yet applied. */
    fun setFilterToggle(view: View, data: com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData.FilterRadioSnippetData?) {
        view.setOnClickListener(com.application.zomato.user.drawer.DrawerClickHandler(4, this, data))
    }

    fun resolveAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openOrderScheduleSelectorLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 12))
    }
}
