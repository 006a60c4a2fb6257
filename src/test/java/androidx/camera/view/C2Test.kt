/*
 * A Robolectric test on a chat window's height updates, which apply only when the main looper
 * drains. An override value replaces the requested height. When shouldUpdate is false, requests
 * are ignored and the last height stays.
 */
package androidx.camera.view

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class C2Test {

    @Test
    fun chatWindowTakesThePostedHeightUnlessOverriddenOrHeld() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val window = ChatWindow(activity)
        // Starts from a 10x10 layout, so each height change can be seen.
        activity.setContentView(FrameLayout(activity).apply { addView(window, ViewGroup.LayoutParams(10, 10)) })
        window.updateHeight(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(300, window.layoutParams.height)
        window.overrideValue = 120
        window.updateHeight(300)
        shadowOf(Looper.getMainLooper()).idle()
        // An override of 120 replaces the requested 300.
        assertEquals(120, window.layoutParams.height)
        window.shouldUpdate = false
        window.overrideValue = null
        window.updateHeight(50)
        shadowOf(Looper.getMainLooper()).idle()
        // With shouldUpdate false, the request for 50 is ignored and the height stays at 120.
        assertEquals(120, window.layoutParams.height)

        val field = f_2()
        c_2(field, 7, 0).run()
        // Running c_2 with 7 must leave 7 in the field's b.
        assertEquals(7, field.b)
    }
}
