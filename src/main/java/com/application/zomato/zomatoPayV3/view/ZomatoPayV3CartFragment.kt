package com.application.zomato.zomatoPayV3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.m
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.cartkit.ChildFragmentLoader

/** The ZomatoPay bill page; the card payment without CVV opens in its own container once the page is shown. */
class ZomatoPayV3CartFragment : Fragment(), ChildFragmentLoader.Host {
    /** Makes the page of the no-CVV payment flow, when there is one. */
    var noCvvFlowFactory: (() -> Fragment)? = null

    override fun createChildFragment(): Fragment? = noCvvFlowFactory?.invoke()

    /** The page's views: the no-CVV flow's container and the loader over the page. */
    class Binding(val root: FrameLayout, val loaderView: com.zomato.ui.lib.atom.ZLoaderView)

    lateinit var binding: Binding

    /** Whether the page's loader shows. */
    val loaderLD = androidx.lifecycle.MutableLiveData<Boolean?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val loader = com.zomato.ui.lib.atom.ZLoaderView(inflater.context).apply { visibility = View.GONE }
        binding = Binding(FrameLayout(inflater.context).apply { id = R.id.no_cvv_flow_container; addView(loader) }, loader)
        return binding.root
    }

    /** What the page's host does next once a step of the payment is done. */
    val nextActionLD = androidx.lifecycle.MutableLiveData<com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nextActionLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 2))
        loaderLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 4))
        view.post(m(this, 3))
    }
}
