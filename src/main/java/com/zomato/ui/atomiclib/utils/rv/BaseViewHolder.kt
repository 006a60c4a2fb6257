package com.zomato.ui.atomiclib.utils.rv

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A data-bound row: binding an item hands it to the row's view model and refreshes the binding. */
open class BaseViewHolder<T, VM : ItemBindable<T>>(val binding: ViewDataBinding, val viewModel: VM) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind(item: T) {
        viewModel.setItem(item)
        binding.invalidateAll()
        binding.executePendingBindings()
    }
}
