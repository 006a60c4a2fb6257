package com.library.zomato.ordering.menucart.views

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What every cart page shares: the restaurant header, whose button carries out its action. */
open class BaseCartFragment : Fragment() {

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

    fun setResHeader(header: CartResHeader) {
        val button = resHeaderButton ?: TextView(requireContext()).also { resHeaderButton = it }
        button.text = header.bottomButton?.text
        button.setOnClickListener(MultiActionClickListener(8, this, header))
    }

    fun resolveAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
    }
}
