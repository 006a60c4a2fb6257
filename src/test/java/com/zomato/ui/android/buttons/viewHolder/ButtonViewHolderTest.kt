package com.zomato.ui.android.buttons.viewHolder

import android.view.LayoutInflater
import com.zomato.ui.android.databinding.ButtonBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonViewHolderTest {

    @Test
    fun bindingARowHandsTheItemToItsViewModelAndShowsIt() {
        val binding = ButtonBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
        val viewModel = ButtonViewModel(null)
        binding.viewModel = viewModel
        val holder = ButtonViewHolder(binding, viewModel)
        val item = ButtonItem("Retry")
        holder.bind(item)
        assertSame(item, viewModel.item)
        assertEquals("Retry", binding.button.text.toString())
    }
}
