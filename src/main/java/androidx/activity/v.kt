/*
 * Pushes a view's visible on-screen rectangle into a channel each time a layout pass changes its
 * bounds.
 */
package androidx.activity

import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.channels.SendChannel

class v(
    @JvmField val a: SendChannel<Rect>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Only the layout bounds are compared, so a pass that leaves all four edges unchanged
        // sends nothing.
        if (
            oldLeft != left ||
            oldRight != right ||
            oldTop != top ||
            oldBottom != bottom
        ) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            // trySend never suspends; when the channel is full or closed, the rect is dropped.
            a.trySend(rect)
        }
    }
}
