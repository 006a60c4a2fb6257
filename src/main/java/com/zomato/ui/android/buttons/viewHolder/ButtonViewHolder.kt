/*
 * Binds a button layout to a ButtonViewModel and sends taps on its root view through
 * ButtonClickListener with kind 0.
 */
package com.zomato.ui.android.buttons.viewHolder

import com.zomato.ui.android.databinding.ButtonBinding
import com.zomato.ui.atomiclib.utils.rv.BaseViewHolder

class ButtonViewHolder(
    binding: ButtonBinding,
    viewModel: ButtonViewModel,
) : BaseViewHolder<ButtonItem, ButtonViewModel>(binding, viewModel) {
    init {
        binding.root.setOnClickListener(ButtonClickListener(viewModel, 0))
    }

    companion object {}
}
