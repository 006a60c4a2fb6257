package com.zomato.dining.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining search page; its header's action (argument "header_action") runs when the header is tapped. */
class DiningSearchV14Fragment : Fragment() {
    /** The gold toggle shown in the search header; null when it has no action. */
    var currentToggleData: com.zomato.android.zcommons.search.goldtoggle.ToggleData? = null
        private set

    fun setToggleData(data: com.zomato.android.zcommons.search.goldtoggle.ToggleData?) {
        currentToggleData = data
    }

    /** The search bar: the action its tap runs, and its tracking rows. */
    class SearchBarData(
        val actionItemData: ActionItemData? = null,
        val trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>? = null,
    ) : java.io.Serializable

    var searchBarData: SearchBarData? = null

    /** The search page asked for: its action, tracking, typed text and whether auto-complete is on. */
    class OpenSearchRequest(
        val actionItemData: ActionItemData?,
        val trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?,
        val searchText: String?,
        val enableAutoComplete: Boolean,
    )

    val openSearchLD = androidx.lifecycle.MutableLiveData<OpenSearchRequest>()

    fun openSearch(
        actionItemData: ActionItemData?,
        trackingDataList: List<com.zomato.ui.atomiclib.uitracking.TrackingData>?,
        searchText: String?,
        enableAutoComplete: Boolean,
    ) {
        openSearchLD.value = OpenSearchRequest(actionItemData, trackingDataList, searchText, enableAutoComplete)
    }

    /** The search page's state: whether auto-complete is on, and the actions the page is asked to run. */
    class DiningSearchViewModel : androidx.lifecycle.ViewModel() {
        var enableAutoCompleteFlag = false
        val actionItemLD = androidx.lifecycle.MutableLiveData<ActionItemData?>()

        fun handleActionItem(actionItemData: ActionItemData?) {
            actionItemLD.value = actionItemData
        }
    }

    fun getSearchViewModel(): DiningSearchViewModel = androidx.lifecycle.ViewModelProvider(this).get(DiningSearchViewModel::class.java)

    /** The search bar [view]: a tap opens search with [searchText]. */
    fun bindSearchBar(view: View, searchText: String?) {
        view.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(12, this, searchText))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = TextView(requireContext())
        (arguments?.getSerializable("header_action") as? ActionItemData)?.let {
            header.setOnClickListener(MultiActionClickListener(8, this, it))
        }
        return header
    }
}
