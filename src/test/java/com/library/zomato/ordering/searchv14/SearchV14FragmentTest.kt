package com.library.zomato.ordering.searchv14

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.databinding.FragmentSearchVFourteenBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchV14FragmentTest {

    @Test
    fun searchPageShowsItsBoundLayout() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = SearchV14Fragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!
        assertSame(fragment.requireView(), binding.root)
        assertSame(binding.stickyTabType5View.parent, binding.stickHeaderItemContainer)
        assertTrue(binding.stickyTabType5View !== binding.stickyTabType5AbovePillsView)
    }

    @Test
    fun bindNamesTheFirstMissingViewAndAttachesOnRequest() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val parent = FrameLayout(home)
        val binding = FragmentSearchVFourteenBinding.inflate(LayoutInflater.from(home), parent, true)
        assertSame(parent, binding.root.parent)
        binding.stickHeaderItemContainer.removeView(binding.stickyTabType3View)
        val error = runCatching { FragmentSearchVFourteenBinding.bind(binding.root) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.application.zomato:id/stickyTabType3View", error?.message)
    }
}
