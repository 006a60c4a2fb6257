/*
 * Two renderers, one per suggestion data type. Each builds its holder around a bare view made in
 * code (a TextView or a ZButton) and binds it by casting the holder back. The interaction each
 * renderer receives goes to every holder it creates.
 */
package com.zomato.android.zcommons.search.viewholders

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestActionButtonData
import com.zomato.android.zcommons.search.data.AutoSuggestGenericData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** Makes the suggestion rows, their taps going to [interaction]. */
class AutoSuggestGenericVR(private val interaction: AutoSuggestGenericViewHolder.SuggestionInteraction?) :
    BaseViewRenderer<AutoSuggestGenericData>(AutoSuggestGenericData::class.java) {
    /**
     * Every row gets the same interaction, which may be null, so all rows report to one place.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = AutoSuggestGenericViewHolder(TextView(parent.context), interaction)

    /**
     * The cast holds because this renderer's createViewHolder made the holder; only the item's
     * title and clickAction reach the row.
     */
    override fun bindView(item: AutoSuggestGenericData, holder: RecyclerView.ViewHolder) =
        (holder as AutoSuggestGenericViewHolder).bind(item.title, item.clickAction)
}

/** Makes the suggestions' action buttons, their taps going to [interaction]. */
class AutoSuggestActionButtonVR(private val interaction: AutoSuggestActionButtonViewHolder.Interaction?) :
    BaseViewRenderer<AutoSuggestActionButtonData>(AutoSuggestActionButtonData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = AutoSuggestActionButtonViewHolder(ZButton(parent.context), interaction)

    /**
     * Only buttonData is passed on, and the cast relies on this renderer having created the
     * holder.
     */
    override fun bindView(item: AutoSuggestActionButtonData, holder: RecyclerView.ViewHolder) =
        (holder as AutoSuggestActionButtonViewHolder).bind(item.buttonData)
}
