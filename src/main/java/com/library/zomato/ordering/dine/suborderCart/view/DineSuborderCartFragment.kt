package com.library.zomato.ordering.dine.suborderCart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData

/** The dine sub-order cart; a failed payment shows a view whose tap retries and hides it. */
class DineSuborderCartFragment : Fragment() {

    lateinit var pgFailure: View
    lateinit var cartButtonBannerContainer: View

    /** Fades the cart button's banner out, then takes it away. */
    fun hideCartButtonBanner() {
        cartButtonBannerContainer.animate().alpha(0f).setDuration(200L).withEndAction(com.application.zomato.gold.newgold.cart.views.CartActionRunnable(this, 4)).start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pgFailure = FrameLayout(inflater.context).apply { visibility = View.GONE }
        cartButtonBannerContainer = FrameLayout(inflater.context)
        return FrameLayout(inflater.context).apply { addView(pgFailure); addView(cartButtonBannerContainer) }
    }

    fun showPaymentFailure(data: DineCartPaymentFailureUIData?) {
        pgFailure.visibility = View.VISIBLE
        pgFailure.setOnClickListener(DispatchingClickListener(4, data, this))
    }
}
