package com.library.zomato.ordering.menucart.views

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel
import com.application.zomato.faq.views.DispatchingClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** Searches the menu; its close button dismisses it and tells the menu. */
class MenuSearchFragment : DialogFragment() {
    /** Runs the search's delayed steps. */
    val handler: android.os.Handler? = android.os.Handler(android.os.Looper.getMainLooper())
    var viewModel: FavoriteCategoryViewModel? = null

    /** The search results list. */
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))

    /** Add-ons recommended for an item added from the results. */
    val addOnRecommendationLD = androidx.lifecycle.MutableLiveData<com.library.zomato.ordering.data.OpenAddOnRecommendationModel?>()

    /** Asks the results to show again, and the search results as they arrive. */
    val refreshListLD = androidx.lifecycle.MutableLiveData<Any?>()
    val searchDataLD = androidx.lifecycle.MutableLiveData<Any?>()

    /** The search results arrived: the list shows them. */
    fun onDataReceived(data: Any) {
        (data as? List<*>)?.let { list -> adapter.setData(list) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val close = ImageView(requireContext()).also { closeButton = it; it.setImageResource(com.application.zomato.R.drawable.placeholder_close) }
        close.setOnClickListener(DispatchingClickListener(this, 17))
        val list = androidx.recyclerview.widget.RecyclerView(requireContext()).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = this@MenuSearchFragment.adapter
        }
        recyclerView = list
        loader = android.widget.ProgressBar(requireContext())
        // The typed text is the search row's; the clear icon empties the search.
        searchField = android.widget.EditText(requireContext()).apply { doAfterTextChanged { viewModel?.searchItemUpdateLD?.value = it?.toString() to 0 } }
        clearButton = ImageView(requireContext()).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener { viewModel?.clearSearchLD?.value = true } }
        return android.widget.LinearLayout(requireContext()).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(close)
            addView(searchField)
            addView(clearButton)
            addView(list)
            addView(loader)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(this).get(FavoriteCategoryViewModel::class.java)
        viewModel = vm
        vm.searchItemUpdateLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 15))
        vm.clearSearchLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 20))
        addOnRecommendationLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 13))
        // The menu's cart changes count the favourites' categories.
        (parentFragment as? MenuFragment)?.viewModel?.dynamicCartCategoryLiveData?.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(vm, 14))
        refreshListLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 18))
        searchDataLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 17))
        // The search rows' texts find the menu's items whose names hold them all; new search rows end the search's loading.
        vm.searchItemsLiveData.observe(viewLifecycleOwner) { texts ->
            searchDataLD.value = (parentFragment as? MenuFragment)?.viewModel?.getMenuSections()?.flatMap { it.items.orEmpty() }
                ?.filter { item -> texts.values.all { it.isNullOrBlank() || item.name?.contains(it, ignoreCase = true) == true } }
            handler?.post(androidx.camera.core.i1(this, 8))
        }
    }

    /** Shown while the search loads. */
    var loader: View? = null

    /** Closes the search. */
    var closeButton: View? = null
    var searchField: android.widget.EditText? = null
    var clearButton: View? = null

    companion object {
        /** Shows or hides [fragment]'s loader, after [delayMs]. */
        @JvmStatic
        fun toggleLoader(fragment: MenuSearchFragment, show: Boolean, delayMs: Int) {
            val loader = fragment.loader ?: return
            loader.postDelayed({ loader.visibility = if (show) View.VISIBLE else View.GONE }, delayMs.toLong())
        }
    }
}
