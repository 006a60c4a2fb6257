package com.zomato.ui.atomiclib.animation

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZLottieAnimationViewTest {

    @Test
    fun aLoadedAnimationPlaysOnceTheViewIsBackOnScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ZLottieAnimationView(activity)
        view.setComposition(LottieCompositionFactory.fromJsonStringSync("""{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":10,"h":10,"layers":[]}""", null).value!!)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // It played: the (short) animation ran on from its first frame.
        assertTrue(view.frame > 0)
    }
}
