/*
 * Checks what DrawerFragment does when its top banner animation cannot be loaded. The animation
 * view must be hidden and the fallback image shown, with the image's URL as its content
 * description, and a failure event must be logged to the Jumbo error queue.
 */
package com.application.zomato.user.drawer

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.data.TopContainer
import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerResultHandlerTest {

    @Test
    fun bannerAnimationFailureShowsTheFallbackImage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val fallback = ImageData("https://img/banner.png")
        fragment.setTopContainer(TopContainer(ImageData(animationData = AnimationData("file:///no/banner.json", fallbackImage = fallback))))
        // The fallback can appear only after deferred work has run, so the test polls up to 100
        // times. Each time it sleeps 20 ms and drains the main looper, which adds up to at most
        // about two seconds of sleep before the assertions.
        repeat(100) {
            if (fragment.bannerImageView!!.visibility != View.VISIBLE) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        }
        assertEquals(View.GONE, fragment.bannerAnimationView!!.visibility)
        assertEquals(View.VISIBLE, fragment.bannerImageView!!.visibility)
        assertEquals(fallback.url, fragment.bannerImageView!!.contentDescription)
        assertEquals("SideMenuBannerLottieFailure", Jumbo.errorQueue.last().eventName)
    }
}
