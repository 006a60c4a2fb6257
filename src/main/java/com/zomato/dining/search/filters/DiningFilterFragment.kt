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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The dining filters sheet: the list of filters scrolls inside a bottom sheet no taller than
 * [dialogHeight]; the sheet's height is fitted once the list is laid out.
 */
class DiningFilterFragment : Fragment() {
    var dialogHeight = 0
    var listScrollView: ScrollView? = null
    var filterRecyclerView: RecyclerView? = null
    var filterContainer: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = CoordinatorLayout(inflater.context)
        val sheet = FrameLayout(inflater.context)
        val scroll = ScrollView(inflater.context)
        val filters = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val list = RecyclerView(inflater.context)
        filters.addView(list)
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
