/*
 * Checks that an empty PermissionFragment subclass, attached to a bare FragmentActivity under
 * Robolectric, inflates the permission layout. Its own view properties must be the same objects as
 * that binding's views, its progress view must start hidden, and it must report that no aerobar is
 * shown.
 */
package com.application.zomato.tabbed.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.databinding.PermissionFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionFragmentTest {
    /**
     * An empty subclass, so the test exercises only what PermissionFragment itself supplies.
     */
    class Screen : PermissionFragment()

    @Test
    fun sharedLayoutIsInflatedAndItsViewsFound() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        /**
         * commitNow runs the transaction at once, so the view and binding exist before the
         * assertions below.
         */
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val binding = screen.binding as PermissionFragmentBinding
        assertSame(binding.primaryButton, screen.primaryButton)
        assertSame(binding.secondaryButtonProgress, screen.secondaryProgressView)
        assertSame(binding.lottieAnimationView, screen.lottieAnimationView)
        assertSame(binding.subheading, screen.subheadingView)
        assertEquals(View.GONE, screen.progressView!!.visibility)
        assertFalse(screen.shouldShowAerobarInFragment())
    }
}
