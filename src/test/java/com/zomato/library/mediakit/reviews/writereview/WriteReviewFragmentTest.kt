package com.zomato.library.mediakit.reviews.writereview

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WriteReviewFragmentTest {

    private class Half : UniversalRvData, SpanLayoutData {
        override fun getItemSpan(totalSpanCount: Int) = totalSpanCount / 2
    }

    @Test
    fun gridTakesEachReviewRowsSpanFromTheAdapter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WriteReviewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.adapter!!.setData(listOf(Half(), object : UniversalRvData {}))
        val lookup = (fragment.binding!!.reviewList.layoutManager as GridLayoutManager).spanSizeLookup
        assertEquals(6, lookup.getSpanSize(0))
        assertEquals(12, lookup.getSpanSize(1))
        assertEquals(12, lookup.getSpanSize(5))
    }
}
