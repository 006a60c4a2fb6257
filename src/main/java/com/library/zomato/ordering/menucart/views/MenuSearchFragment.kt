package com.library.zomato.ordering.menucart.views

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel
import com.application.zomato.faq.views.DispatchingClickListener

/** Searches the menu; its close button dismisses it and tells the menu. */
class MenuSearchFragment : DialogFragment() {
    /** Runs the search's delayed steps. */
    val handler: android.os.Handler? = android.os.Handler(android.os.Looper.getMainLooper())
    var viewModel: FavoriteCategoryViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val close = ImageView(requireContext())
        close.setOnClickListener(DispatchingClickListener(this, 17))
        return close
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this).get(FavoriteCategoryViewModel::class.java)
        viewModel = vm
        vm.searchItemUpdateLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 15))
        vm.clearSearchLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 20))
    }
}
