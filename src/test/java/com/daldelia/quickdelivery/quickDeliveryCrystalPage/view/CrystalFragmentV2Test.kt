package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV2Test {

    private fun open(): CrystalFragmentV2 {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CrystalFragmentV2()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun pageOpensWithErrorOverlayThenRetryLoadsHeader() {
        val fragment = open()
        val b = fragment.getBinding()
        // No page could be had: the overlay shows and the page shimmer keeps running.
        assertEquals(View.VISIBLE, b.loadingErrorOverlay.visibility)
        assertEquals(View.VISIBLE, b.shimmerCrystalLayout.rootView.visibility)
        assertFalse(fragment.isContentLoaded)

        var loads = 0
        fragment.getPageViewModel()!!.loader = CrystalPageViewModel.PageLoader {
            loads++
            CrystalPageViewModel.Page(HeaderData(title = TextData("Order 12")), emptyList())
        }
        // An action's response refetches the page.
        fragment.getPageViewModel()!!.retryLD.value = null
        assertEquals(1, loads)
        assertEquals("Order 12", b.toolbarLayout.headerTitle.text.toString())
        assertEquals(View.GONE, b.timelineContainer.visibility)
        assertEquals(View.GONE, b.shimmerCrystalLayout.rootView.visibility)
        assertEquals(View.VISIBLE, b.toolbarLayout.toolbarInnerContainer.visibility)
        assertEquals(View.GONE, b.toolbarShimmerView.visibility)
        assertTrue(fragment.isContentLoaded)
    }
}
