/*
 * Checks, under Robolectric, how touches change state on the review page and on an auto-scrolling
 * carousel. A touch on the scroll view hides a shown soft keyboard, and a touch on the list leaves
 * a default item animator in place. A touch on the carousel's list stops auto scrolling, and the
 * back button finishes the activity. Each touch is a fresh ACTION_DOWN built by the down helper.
 */
package com.application.zomato.npsreview.view

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.DefaultItemAnimator
import com.application.zomato.npsreview.NpsReviewActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwitchingTouchListenerTest {
    // Below the page's content (the review box sits at its top while the list is empty).
    private fun down() = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1000f, 0)

    @Test
    fun touchesOnTheReviewPage() {
        val activity = Robolectric.buildActivity(NpsReviewActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as NpsReviewPageItemsFragment
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown first, so the later assertion proves that the scroll-view touch is
        // what hid it.
        imm.showSoftInput(fragment.recyclerView, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)
        fragment.scrollView!!.dispatchTouchEvent(down())
        assertFalse(shadowOf(imm).isSoftInputVisible)
        val list = fragment.recyclerView!!
        list.dispatchTouchEvent(down())
        assertTrue(list.itemAnimator is DefaultItemAnimator)

        // The carousel is built on its own with the activity as context, outside the review page's
        // views.
        val carousel = ZV3ImageTextSnippetType33(activity)
        carousel.startAutoScroll()
        carousel.recyclerView.dispatchTouchEvent(down())
        assertFalse(carousel.isAutoScrolling)
        // The page's back button leaves it.
        activity.backButton!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
