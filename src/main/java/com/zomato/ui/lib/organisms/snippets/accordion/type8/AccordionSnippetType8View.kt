package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An accordion snippet (type 8): its button expands or collapses its content and turns its icon; its title's button runs its action. */
class AccordionSnippetType8View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)
        fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?)
    }

    class ExpandCollapseConfig(var isExpanded: Boolean? = null) : Serializable
    class Data(val expandCollapseConfig: ExpandCollapseConfig? = null, val clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction? = null
    var data: Data? = null

    /** The same data, under the name the title button's listener reads. */
    val currentData: Data? get() = data
    /** The title's button. */
    val titleButton = View(context).also { it.setOnClickListener(com.application.zomato.activities.IndexedClickListener(this, 22)); addView(it) }
    val contentView = LinearLayout(context).also { addView(it) }
    /** The expand/collapse button, which the icon shows. */
    val iconView = View(context).also { it.setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 28)); addView(it) }

    private fun isExpanded() = data?.expandCollapseConfig?.isExpanded == true

    /** Shows the content only while expanded. */
    fun refreshViews() {
        contentView.visibility = if (isExpanded()) View.VISIBLE else View.GONE
    }

    /** Points the icon up while expanded, down otherwise. */
    fun refreshIcon() {
        iconView.rotation = if (isExpanded()) 180f else 0f
    }
}
