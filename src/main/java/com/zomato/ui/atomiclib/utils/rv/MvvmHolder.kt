package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A recycler row: its view and the binder (view model) that each bound item is handed to. A view that is
 * itself an [ItemBinder] gets the item too; a null binder shows the view as it is.
 */
open class MvvmHolder<T, VM : ItemBinder?>(itemView: View, val viewModel: VM) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: T?) {
        viewModel?.setItem(item)
        (itemView as? ItemBinder)?.setItem(item)
    }
}

/** A row over [itemView] whose binder [viewModel] takes any item (the form rows built without item types use). */
fun MvvmHolder(itemView: View, viewModel: ItemBinder?): MvvmHolder<Any?, ItemBinder?> = MvvmHolder<Any?, ItemBinder?>(itemView, viewModel)
