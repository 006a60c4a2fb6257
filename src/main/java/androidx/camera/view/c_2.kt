/*
 * Deferred job chosen by type: type 0 writes value into the target's b field; any other type
 * updates the chat window view with overrideValue, or value when that is null, only if
 * shouldUpdate is set.
 */
package androidx.camera.view

import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class c_2(private val target: Any, private val value: Int, private val type: Int) : Runnable {
    override fun run() =
        when (type) {
            0 -> (target as f_2).run {
                b = value
            }

            else -> (target as ChatWindow).run {
                if (shouldUpdate)
                    AtomicViewUtils.updateView(this, overrideValue ?: value)
            }
        }
}
