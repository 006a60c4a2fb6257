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
        val close = ImageView(requireContext()).also { closeButton = it }
        close.setOnClickListener(DispatchingClickListener(this, 17))
        loader = android.widget.ProgressBar(requireContext())
        return android.widget.FrameLayout(requireContext()).apply { addView(close); addView(loader) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this).get(FavoriteCategoryViewModel::class.java)
        viewModel = vm
        vm.searchItemUpdateLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 15))
        vm.clearSearchLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 20))
        // New search rows end the search's loading.
        vm.searchItemsLiveData.observe(viewLifecycleOwner) { handler?.post(androidx.camera.core.i1(this, 8)) }
    }

    /** Shown while the search loads. */
    var loader: View? = null

    /** Closes the search. */
    var closeButton: View? = null

    companion object {
        /** Shows or hides [fragment]'s loader, after [delayMs]. */
        @JvmStatic
        fun toggleLoader(fragment: MenuSearchFragment, show: Boolean, delayMs: Int) {
            val loader = fragment.loader ?: return
            loader.postDelayed({ loader.visibility = if (show) View.VISIBLE else View.GONE }, delayMs.toLong())
        }
    }
}
