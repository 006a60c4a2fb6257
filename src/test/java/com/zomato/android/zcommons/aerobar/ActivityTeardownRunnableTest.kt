/*
 * Checks that ActivityTeardownRunnable calls dismiss on a Dismissible activity only while that
 * activity is not finishing. Screen counts the dismiss calls.
 */
package com.zomato.android.zcommons.aerobar

import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityTeardownRunnableTest {

    class Screen : BaseAppCompactActivity(), Dismissible {
        var dismissals = 0
        override fun dismiss() {
            dismissals++
        }
    }

    @Test
    fun dismissesALiveScreenButNotAFinishingOne() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        ActivityTeardownRunnable(screen).run()
        assertEquals(1, screen.dismissals)
        screen.finish()
        // After finish(), isFinishing is true, so this second run must leave the count at one.
        ActivityTeardownRunnable(screen).run()
        assertEquals(1, screen.dismissals)
    }
}
