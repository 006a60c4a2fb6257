/*
 * Attaches a layout listener that feeds a channel to a view in a live activity. It expects a Rect
 * of the new size once the bounds first change, and nothing when a later layout repeats the same
 * bounds.
 */
package androidx.activity

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.tabbed.home.HomeActivity
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBoundsListenerTest {

    @Test
    fun sendsTheVisibleRectOnlyWhenTheBoundsMove() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val view = View(activity)
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(view)
        // Unlimited capacity means a send never suspends, and tryReceive reads whatever has
        // arrived.
        val channel = Channel<Rect>(Channel.UNLIMITED)
        view.addOnLayoutChangeListener(v(channel))

        view.layout(0, 0, 40, 30)
        val first = channel.tryReceive().getOrNull()!!
        assertEquals(40, first.width())
        assertEquals(30, first.height())
        // These are the same bounds as before, so the channel is expected to stay empty.
        view.layout(0, 0, 40, 30)
        assertNull(channel.tryReceive().getOrNull())
    }
}
