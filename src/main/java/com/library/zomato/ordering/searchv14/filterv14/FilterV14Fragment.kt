package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.widget.TextView
import com.zomato.ui.atomiclib.molecules.PitstopRangeSeekBar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.application.zomato.activities.DispatchClickListener
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.CommonsServiceLocator
import com.zomato.android.zcommons.filters.viewholders.FilterContainerVR
import com.zomato.android.zcommons.filters.viewholders.FilterContainerViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The search filter sheet: the groups of its modal key, loaded from the app's API, each opening as a range filter;
 * "clear all" hands back the default filters and closes.
 */
class FilterV14Fragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), FilterContainerViewHolder.Interaction {

    /** The filter groups endpoint. */
    interface FilterService {
        @GET("search/filters")
        fun fetchFilterGroups(@Query("modal_key") modalKey: String?): Call<FilterGroupsResponse>
    }

    /** The filter groups of a modal key. */
    class FilterGroupsResponse(@SerializedName("filter_containers") val containers: List<FilterObject.FilterContainer>? = null)

    /** The filter groups' rows. */
    val adapter = UniversalAdapter(listOf(FilterContainerVR(this)))

    interface FilterProvider {
        fun getDefaultFilters(modelId: String?): List<FilterObject.FilterItem>?
    }

    interface FilterListener {
        fun onFilterDialogClearAllClicked(defaultFilters: List<FilterObject.FilterItem>?)
    }

    class FilterContainer(val modelID: String?)

    var modelId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (modelId == null) modelId = savedInstanceState?.getString("model_id")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("model_id", modelId)
    }

    // The range filter: its title, bar, chosen ends (pitstops, 0 before a choice) and their text.
    var rangeContainer: View? = null
    var titleView: TextView? = null
    var rangeBar: PitstopRangeSeekBar? = null
    var rangeValueView: TextView? = null
    var typeface: Typeface? = null
    var startIndex = 0
    var endIndex = 0

    /** The text of a range ending at pitstop [endIndex] of [totalCount]: that stop's label, or "" past the list. */
    fun getRangeText(endIndex: Int, totalCount: Int, filterItemList: List<FilterObject.FilterItem>?): String =
        if (endIndex in 1..totalCount) filterItemList?.getOrNull(endIndex - 1)?.textData?.text.orEmpty() else ""
    var filterContainer: FilterContainer? = null
    var filterProvider: FilterProvider? = null
    var filterListener: FilterListener? = null

    /** Defaults are asked for only when a provider can give them. */
    fun shouldFetchDefaultFilters(): Boolean = filterProvider != null

    fun trackFilterAction(action: FilterV14Tracker.FilterAction) {
        FilterV14Tracker.trackFilterAction(action, filterContainer?.modelID ?: modelId)
    }

    /** Adds [item]'s row to [container]: a tap anywhere on the row ticks its check box. */
    fun addFilterRow(container: ViewGroup, item: FilterObject.FilterItem?): View {
        val checkBox = kotlin.jvm.internal.Ref.ObjectRef<ZCheckBox>()
        checkBox.element = ZCheckBox(container.context).apply { text = item?.key; isChecked = item?.isApplied == true }
        val row = android.widget.FrameLayout(container.context).apply { addView(checkBox.element) }
        row.setOnClickListener(ActionClickListener(6, item, checkBox))
        container.addView(row)
        return row
    }

    /** The sheet's content, and its list and bottom bar (shown once the sheet is sized). */
    var contentView: View? = null
    var recyclerView: View? = null
    var bottomContainer: View? = null

    /** The tallest the sheet gets: 80% of the screen. */
    fun getDialogHeight(): Int = (com.zomato.ui.android.utils.ViewUtils.getScreenHeight() * 0.8f).toInt()

    /** The bottom bar's "clear all" button. */
    var clearAllButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val clearAll = Button(requireContext()).also { it.setText(com.application.zomato.R.string.clear_all) }
        clearAll.setOnClickListener(DispatchClickListener(this, 15))
        clearAllButton = clearAll
        recyclerView = androidx.recyclerview.widget.RecyclerView(requireContext()).apply {
            visibility = View.GONE
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = this@FilterV14Fragment.adapter
        }
        bottomContainer = android.widget.FrameLayout(requireContext()).apply { visibility = View.GONE; addView(clearAll) }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(recyclerView)
            addView(bottomContainer)
        }.also { contentView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once laid out, the sheet is held under its cap and its list and bottom bar show.
        view.post(androidx.camera.camera2.internal.SwitchRunnable2(this, 10))
        loadFilterGroups()
    }

    /** Loads the groups of the sheet's modal key into its list; after a failure the list stays empty. */
    fun loadFilterGroups() {
        val call = try {
            CommonsServiceLocator.createService(FilterService::class.java).fetchFilterGroups(modelId)
        } catch (e: IllegalStateException) {
            return
        }
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        call.enqueue(object : Callback<FilterGroupsResponse> {
            override fun onResponse(call: Call<FilterGroupsResponse>, response: Response<FilterGroupsResponse>) {
                val groups = response.body()?.containers.orEmpty()
                handler.post { adapter.setData(groups) }
            }

            override fun onFailure(call: Call<FilterGroupsResponse>, t: Throwable) = Unit
        })
    }

    /** A tapped group opens as the sheet's range filter. */
    override fun onFilterContainerClicked(data: FilterObject.FilterContainer) = showRangeFilter(data)

    /** Shows [container] as the sheet's range filter: its title, a bar over its items and the range chosen. */
    fun showRangeFilter(container: FilterObject.FilterContainer) {
        val context = requireContext()
        titleView = TextView(context)
        rangeBar = PitstopRangeSeekBar(context)
        rangeValueView = TextView(context)
        rangeContainer?.let { (contentView as ViewGroup).removeView(it) }
        rangeContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(rangeBar)
            addView(rangeValueView)
        }.also { (contentView as ViewGroup).addView(it, 0) }
        rangeContainer?.post(androidx.camera.camera2.internal.compat.c0(9, this, container))
    }
}
