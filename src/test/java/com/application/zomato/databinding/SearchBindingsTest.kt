package com.application.zomato.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.BR
import com.application.zomato.R
import com.application.zomato.red.data.ActionButton
import com.application.zomato.red.screens.search.recyclerview.data.SearchItemData
import com.application.zomato.red.screens.search.recyclerview.data.SearchItemRvData
import com.application.zomato.red.screens.search.recyclerview.viewmodel.SearchItemViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchBindingsTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun searchItemShowsItsViewModelAndFollowsItsChanges() {
        val binding = SearchItemBinding.inflate(inflater, null, false) as SearchItemBindingImpl
        val vm = SearchItemViewModel(SearchItemRvData(SearchItemData(heading = "Gold", title = "", subtitle = "2 left", actionButton = ActionButton("Join"))))
        assertFalse(binding.setVariable(BR.title, vm))
        assertTrue(binding.setVariable(BR.viewModel, vm))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Gold", binding.headingView.text.toString())
        assertEquals(View.GONE, binding.titleView.visibility)
        assertEquals(View.GONE, binding.subheadingView.visibility)
        assertEquals("2 left", binding.subtitleView.text.toString())
        assertEquals(View.GONE, binding.timerView.visibility)
        assertEquals("Join", binding.primaryButton.text.toString())

        vm.setItem(SearchItemRvData(SearchItemData(heading = "Pro", title = "Dine")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pro", binding.headingView.text.toString())
        assertEquals(View.VISIBLE, binding.titleView.visibility)
        assertEquals("Dine", binding.titleView.text.toString())
        assertEquals(View.GONE, binding.primaryButton.visibility)
    }

    @Test
    fun searchUserItemBindsEveryViewOrNamesTheMissingOne() {
        val binding = SearchUserItemBinding.inflate(inflater, null, false)
        assertSame(binding.root.findViewById<View>(R.id.user_name), binding.userName)
        assertSame(binding.root.findViewById<View>(R.id.edit_details), binding.editDetails.root)

        val partial = LinearLayout(RuntimeEnvironment.getApplication())
        partial.addView(ZTextView(partial.context).apply { id = R.id.add_photo })
        val error = runCatching { SearchUserItemBinding.bind(partial) }.exceptionOrNull()
        assertTrue(error is NullPointerException && error.message!!.endsWith("id/add_photo_text_view"))
    }
}
