package com.zomato.android.zcommons.baseinterface

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseCommonsActivityTest {

    class Screen : BaseCommonsActivity(), Refreshable {
        var refreshes = 0
        override fun refresh() {
            refreshes++
        }
    }

    @Test
    fun signInWhileOpenRefreshesOnceOnTheNextResume() {
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        UserLoggedInCallBackListener.onUserLoggedIn()
        UserLoggedInCallBackListener.onUserLoggedIn()
        assertEquals(0, screen.refreshes)
        controller.pause().resume()
        assertEquals(1, screen.refreshes)
        controller.pause().resume()
        assertEquals(1, screen.refreshes)
        controller.pause().stop().destroy()
        assertNull(screen.loginListener)
        UserLoggedInCallBackListener.onUserLoggedIn()
        assertEquals(false, screen.pendingRefresh)
    }
}
