package com.application.zomato.gold.newgold.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.BR
import com.application.zomato.databinding.SearchItemBinding
import com.application.zomato.red.screens.search.recyclerview.data.SearchItemRvData
import com.application.zomato.red.screens.search.recyclerview.viewmodel.SearchItemViewModel
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** A membership row of the gold history, drawn by its data binding ([SearchItemBinding]). */
class SearchItemRenderer : BaseViewRenderer<SearchItemRvData>(SearchItemRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
    }

    override fun bindView(item: SearchItemRvData, holder: RecyclerView.ViewHolder) {
        val binding = holder.itemView.tag as SearchItemBinding
        binding.viewModel?.setItem(item) ?: binding.setVariable(BR.viewModel, SearchItemViewModel(item))
    }
}
