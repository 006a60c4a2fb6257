package com.zomato.dining.search.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.camera.camera2.internal.m
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.fragment.app.DialogFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.dining.search.tracking.DiningFilterTracker
import androidx.recyclerview.widget.RecyclerView

/**
 * The dining filters sheet: the list of filters scrolls inside a bottom sheet no taller than
 * [dialogHeight]; the sheet's height is fitted once the list is laid out.
 */
class DiningFilterFragment : DialogFragment() {
    var dialogHeight = 0
    var listScrollView: ScrollView? = null
    var filterRecyclerView: RecyclerView? = null
    var filterContainer: FilterContainerLayout? = null

    /** The filters' layout; it knows the id of the filter model it shows. */
    class FilterContainerLayout(context: android.content.Context) : LinearLayout(context) {
        var modelID: String? = null
    }

    /** The page's model id, used when the container names none. */
    var modelId: String? = null
    var filterManager: FilterManager? = null
    var filterDialogListener: FilterDialogListener? = null
    var tracker: DiningFilterTracker? = null

    /** Clears the applied filters of a model and returns them. */
    interface FilterManager {
        fun hasSelectedFilters(): Boolean
        fun clearAll(modelId: String?): List<FilterObject.FilterItem>?
    }

    /** Hears the sheet's clear-all. */
    interface FilterDialogListener {
        fun onFilterDialogClearAllClicked(clearedItems: List<FilterObject.FilterItem>?)
    }

    // The range filter: its bar, title, chosen value, and the item chosen.
    var filterContainerView: LinearLayout? = null
    var titleView: android.widget.TextView? = null
    var selectedValueView: android.widget.TextView? = null
    var rangeBar: ZRangeBar? = null
    var typeface: android.graphics.Typeface? = null
    var selectedFilterItem: FilterObject.FilterItem? = null

    /** Shows [container] as the range filter once the sheet is laid out. */
    fun showRangeFilter(container: FilterObject.FilterContainer) {
        listScrollView?.post(androidx.camera.core.e1(8, this, container))
    }

    fun hasSelectedFilters(): Boolean = filterManager?.hasSelectedFilters() == true

    fun trackFilterAction(action: DiningFilterTracker.FilterAction) {
        tracker?.trackFilterAction(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = CoordinatorLayout(inflater.context)
        val sheet = FrameLayout(inflater.context)
        val scroll = ScrollView(inflater.context)
        val filters = FilterContainerLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val list = RecyclerView(inflater.context)
        filters.addView(list)
        val range = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        titleView = android.widget.TextView(inflater.context).also { range.addView(it) }
        selectedValueView = android.widget.TextView(inflater.context).also { range.addView(it) }
        rangeBar = ZRangeBar(inflater.context).also { range.addView(it) }
        filters.addView(range)
        filterContainerView = range
        scroll.addView(filters)
        sheet.addView(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.addView(sheet, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { behavior = BottomSheetBehavior<FrameLayout>() })
        listScrollView = scroll
        filterContainer = filters
        filterRecyclerView = list
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listScrollView?.post(m(this, 13))
    }
}
