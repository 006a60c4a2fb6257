package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.viewmodels.TagsInteraction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * The address form's tag row: one chip per tag, and an error below. Picking the default tag
 * leaves only it in the row; picking another brings the others back.
 */
class AddressTagsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
    val errorView = TextView(context).apply { visibility = View.GONE }
    var tagField: AddressTagField? = null
    private val tagObserver = ObserverDispatcher(this, 27)

    /** Told when a chip is tapped; the page's owner that its chips follow. */
    var tagsInteraction: TagsInteraction? = null
    var lifecycleOwner: LifecycleOwner? = null

    /** One [LocationTagItemVH] chip per tag. */
    var adapter: UniversalAdapter? = UniversalAdapter(listOf(object : BaseViewRenderer<AddressTagWithSelection>(AddressTagWithSelection::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            LocationTagItemVH(parent.context, tagsInteraction = tagsInteraction, lifecycleOwner = lifecycleOwner).let { BaseViewHolder(it, it) }
    }))

    /** Whether the non-default tags are in the row. */
    var areOtherTagsVisible = true

    init {
        orientation = VERTICAL
        recyclerView.adapter = adapter
        addView(recyclerView)
        addView(errorView)
    }

    /** Shows [field]'s tags; the row follows the tag selected while [owner] is alive. */
    fun setData(field: AddressTagField, owner: LifecycleOwner) {
        tagField?.selectedAddressTag?.removeObserver(tagObserver)
        tagField = field
        lifecycleOwner = owner
        adapter?.setData(field.list.map { AddressTagWithSelection(it, field.selectedAddressTag, field.tagsEnabled) })
        areOtherTagsVisible = true
        field.selectedAddressTag?.observe(owner, tagObserver)
    }
}
