package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A bundled menu section: its items in a row that scrolls to the first selected one once laid out. */
class BundledSectionViewHolder(val scrollView: HorizontalScrollView) : RecyclerView.ViewHolder(scrollView) {

    /** A section and its items. */
    class SectionData(val itemsList: List<Item>? = null)

    /** One item of a section, and whether it is chosen. */
    class Item(val name: String? = null, val isSelected: Boolean = false)

    var sectionData: SectionData? = null

    private val row = LinearLayout(scrollView.context).also { scrollView.addView(it) }

    fun bind(data: SectionData?) {
        sectionData = data
        row.removeAllViews()
        data?.itemsList?.forEach { item -> row.addView(TextView(row.context).apply { text = item.name; isSelected = item.isSelected }) }
        row.post(androidx.camera.core.e1(6, this, row))
    }
}
