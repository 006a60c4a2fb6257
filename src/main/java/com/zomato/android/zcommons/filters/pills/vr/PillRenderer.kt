package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Draws one pill of a pill row as a [PillView]; its taps go to [interaction]. */
class PillRenderer(val interaction: PillView.PillViewInteraction? = null) : BaseViewRenderer<PillRenderer.PillData>(PillData::class.java) {
    /** A pill: what it stands for (e.g. a filter item). */
    class PillData(val data: Any? = null) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(PillView(parent.context, interaction)) {}

    /** A filter button's pill shows its state; a filter item's, its text. */
    override fun bindView(item: PillData, holder: RecyclerView.ViewHolder) {
        (item.data as? FilterObject.FilterButtonState)?.let { (holder.itemView as PillView).setData(it) }
        (item.data as? FilterObject.FilterItem)?.let { (holder.itemView as PillView).text = it.textData?.text }
    }
}
