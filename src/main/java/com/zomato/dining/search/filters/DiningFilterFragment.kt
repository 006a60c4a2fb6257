/*
 * Builds the dining filter sheet entirely in code: a CoordinatorLayout holds a FrameLayout given
 * BottomSheetBehavior, which wraps a ScrollView around a vertical FilterContainerLayout. That
 * container stacks the filter list, the sort, toggle and apply sections and a hidden range
 * section. Options come from the fragment arguments under the companion keys and are read with
 * safe casts. onCreateView keeps the scroll view, container, list and range views in fields for
 * later posted work, and selection checks and tracking go through the host-set filterManager and
 * tracker.
 */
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
    /**
     * Null until onCreateView runs; posts made through it before then are skipped by the safe
     * call.
     */
    var listScrollView: ScrollView? = null
    var filterRecyclerView: RecyclerView? = null
    var filterContainer: FilterContainerLayout? = null

    /** The filters' layout; it knows the id of the filter model it shows. */
    class FilterContainerLayout(context: android.content.Context) : LinearLayout(context) {
        var modelID: String? = null
    }

    /** The page's model id, used when the container names none. */
    var modelId: String? = null
    /**
     * Set by the host; while it is null, hasSelectedFilters answers false.
     */
    var filterManager: FilterManager? = null
    var filterDialogListener: FilterDialogListener? = null
    /**
     * While null, trackFilterAction drops the event.
     */
    var tracker: DiningFilterTracker? = null

    /** Clears the applied filters of a model and returns them. */
    interface FilterManager {
        fun hasSelectedFilters(): Boolean
        /**
         * Returns the items it cleared for the given model id; the result may be null.
         */
        fun clearAll(modelId: String?): List<FilterObject.FilterItem>?
    }

    /** Hears the sheet's clear-all. */
    interface FilterDialogListener {
        /**
         * Receives whatever clearAll returned, null included.
         */
        fun onFilterDialogClearAllClicked(clearedItems: List<FilterObject.FilterItem>?)
    }

    // The range filter: its bar, title, chosen value, and the item chosen.
    var filterContainerView: LinearLayout? = null
    /**
     * Created in onCreateView inside the range section, which starts hidden with GONE.
     */
    var titleView: android.widget.TextView? = null
    var selectedValueView: android.widget.TextView? = null
    var rangeBar: ZRangeBar? = null
    var typeface: android.graphics.Typeface? = null
    /**
     * Set by FilterRangeListener each time an allowed pitstop is chosen; null until then.
     */
    var selectedFilterItem: FilterObject.FilterItem? = null

    /** Shows [container] as the range filter once the sheet is laid out. */
    fun showRangeFilter(container: FilterObject.FilterContainer) {
        // View.post runs the runnable later on the main thread, not inside this call.
        listScrollView?.post(androidx.camera.core.e1(8, this, container))
    }

    /**
     * Comparing with true turns a missing manager into false.
     */
    fun hasSelectedFilters(): Boolean = filterManager?.hasSelectedFilters() == true

    fun trackFilterAction(action: DiningFilterTracker.FilterAction) {
        tracker?.trackFilterAction(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = CoordinatorLayout(inflater.context)
        val sheet = FrameLayout(inflater.context)
        val scroll = ScrollView(inflater.context)
        // Vertical so the sections stack in the order they are added below.
        val filters = FilterContainerLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val list = RecyclerView(inflater.context)
        filters.addView(list)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
        // The adapter has a single renderer; its data is the ARG_FILTER_OPTIONS list, or an empty
        // list when that argument is missing or not an ArrayList.
        list.adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(listOf(com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Renderer(null))).apply {
            setData((arguments?.getSerializable(ARG_FILTER_OPTIONS) as? ArrayList<*>).orEmpty())
        }
        // The sort options, the "open now" option and the apply option; each picked one's action is carried out.
        val onAction: (com.zomato.ui.atomiclib.data.action.ActionItemData?) -> Unit = { com.library.zomato.ordering.utils.ActionItemResolver.resolve(it, activity) }
        // Elements that are not ZRadioButton3Data are dropped by filterIsInstance; a missing
        // argument passes null to setData.
        filters.addView(com.zomato.ui.atomiclib.snippets.radiobutton.type3.ZRadioButton3Snippet(inflater.context, object : com.zomato.ui.atomiclib.snippets.radiobutton.type3.ZRadioButton3Snippet.Interaction {
            override fun onRadioButtonSnippet3ButtonClicked(data: com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data) = onAction(data.clickAction)
        }).apply { setData((arguments?.getSerializable(ARG_SORT_OPTIONS) as? ArrayList<*>)?.filterIsInstance<com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data>()) })
        // Added with neither data nor listener.
        filters.addView(com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet(inflater.context))
        // A toggle filter's row: a tap anywhere on it flips its switch.
        filters.addView(LinearLayout(inflater.context).apply {
            val toggle = com.zomato.ui.atomiclib.atom.ZSwitch(context).also { addView(it) }
            setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(toggle, 11))
        })
        filters.addView(com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Snippet(inflater.context, null))
        // A null option or button makes the tap call onAction with null.
        filters.addView(com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButton5Snippet(inflater.context, listener = object : com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButton5Snippet.Listener {
            override fun onRadioButtonSnippet5ButtonClicked(data: com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data?) = onAction(data?.button?.clickAction)
        }).apply { setData(arguments?.getSerializable(ARG_APPLY_OPTION) as? com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data) })
        // Hidden until it is bound as the range filter.
        val range = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        titleView = android.widget.TextView(inflater.context).also { range.addView(it) }
        selectedValueView = android.widget.TextView(inflater.context).also { range.addView(it) }
        rangeBar = ZRangeBar(inflater.context).also { range.addView(it) }
        filters.addView(range)
        filters.addView(android.widget.TextView(inflater.context).apply { setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@DiningFilterFragment, 23)) })
        filterContainerView = range
        scroll.addView(filters)
        // Wraps its content, so the sheet is only as tall as the filters inside the scroll view.
        sheet.addView(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Attaching BottomSheetBehavior through the layout params makes the FrameLayout the
        // coordinator's bottom sheet.
        root.addView(sheet, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { behavior = BottomSheetBehavior<FrameLayout>() })
        listScrollView = scroll
        filterContainer = filters
        filterRecyclerView = list
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posted so the work runs after this call returns, once the view hierarchy is attached.
        listScrollView?.post(m(this, 13))
    }

    companion object {
        /**
         * The filter and sort values must be an ArrayList and the apply value a ZRadioButton5Data;
         * anything else is treated as missing.
         */
        const val ARG_FILTER_OPTIONS = "filter_options"
        const val ARG_SORT_OPTIONS = "sort_options"
        const val ARG_APPLY_OPTION = "apply_option"
    }
}
