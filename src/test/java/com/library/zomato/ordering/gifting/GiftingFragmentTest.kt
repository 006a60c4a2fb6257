package com.library.zomato.ordering.gifting

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftingFragmentTest {

    @Test
    fun pageRowsFillTheGridThroughTheItemProvider() {
        assertNull(GiftingItemProvider(GiftingFragment()).getItemAtPosition(0))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = GiftingFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(true, fragment.viewModel.loadingLiveData.value)
        val row = EmptySnippetData()
        fragment.viewModel.repo.onResponse(GiftingPageFetchResponse(items = listOf(SnippetResponseData(row))))
        val grid = ((fragment.requireView() as android.view.ViewGroup).getChildAt(0) as RecyclerView).layoutManager as SpanLayoutConfigGridLayoutManager
        assertSame(row, grid.itemProvider.getItemAtPosition(0))
        assertEquals(grid.spanCount, grid.spanSizeLookup.getSpanSize(0))
    }
}
