/*
 * Builds its view in code: a search field above a suggestion list, stacked vertically, with a
 * hidden progress bar laid over both. Non-blank text typed into the field goes to the view model's
 * fetchSuggestions. The view model's rvItemsLD then replaces the list's rows. Taps on rows and
 * buttons come back through the two interaction callbacks.
 */
package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.library.zomato.ordering.searchv14.repo.AutoSuggestRepo
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.search.viewholders.AutoSuggestActionButtonVR
import com.zomato.android.zcommons.search.viewholders.AutoSuggestActionButtonViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericVR
import com.zomato.android.zcommons.search.viewholders.AutoSuggestGenericViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The search suggestions page: the typed text asks for suggestions, shown as rows and buttons whose taps resolve
 * their actions; a loader shows while the suggestions (first the blank state) load.
 */
class AutoSuggestionV14Fragment : Fragment(), AutoSuggestGenericViewHolder.SuggestionInteraction, AutoSuggestActionButtonViewHolder.Interaction {

    var loader: View? = null
    var searchField: EditText? = null
    /**
     * One renderer for generic suggestion rows and one for action buttons, with this fragment
     * handling taps for both.
     */
    val adapter = UniversalAdapter(listOf(AutoSuggestGenericVR(this), AutoSuggestActionButtonVR(this)))

    /**
     * ViewModelProvider hands back the instance already stored for this fragment, so the factory,
     * with its new AutoSuggestRepo, runs only when none is stored.
     */
    val viewModel: AutoSuggestViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AutoSuggestViewModel(AutoSuggestRepo()) as T
        })[AutoSuggestViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // Null or blank text, such as a cleared field, asks for nothing, so the list keeps its
            // last rows.
            searchField = EditText(inflater.context).apply { doAfterTextChanged { if (!it.isNullOrBlank()) viewModel.fetchSuggestions(it.toString()) } }
            val list = androidx.recyclerview.widget.RecyclerView(inflater.context).apply {
                layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
                // The this@ label is needed because a bare adapter inside apply would name the
                // RecyclerView's own property.
                adapter = this@AutoSuggestionV14Fragment.adapter
            }
            addView(LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; addView(searchField); addView(list) })
            // It is added after the layout, so the FrameLayout draws it on top.
            loader = ProgressBar(inflater.context).apply { visibility = View.GONE }
            addView(loader)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateShimmerStatusLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 20))
        viewModel.rvItemsLD.observe(viewLifecycleOwner) { adapter.setData(it) }
        // This runs only on a first creation; on a recreated view, LiveData hands its last list to
        // the new observer instead.
        if (savedInstanceState == null) viewModel.fetchBlankState()
    }

    fun showLoader() {
        loader?.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loader?.visibility = View.GONE
    }

    /**
     * The activity is null once the fragment is detached, and it is passed on as it is.
     */
    override fun onSuggestionClicked(action: ActionItemData) = ActionItemResolver.resolve(action, activity)

    override fun autoSuggestActionButtonCardButtonClicked(data: ButtonData) = ActionItemResolver.resolve(data.clickAction, activity)
}
