package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.view.c_2

/**
 * The chat window; its height follows the value it is given, or overrideValue when that is set,
 * and only while shouldUpdate holds.
 */
class ChatWindow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var shouldUpdate = true
    var overrideValue: Int? = null

    /** Queues the height update for the window's next frame. */
    fun updateHeight(height: Int) {
        post(c_2(this, height, 1))
    }
}
