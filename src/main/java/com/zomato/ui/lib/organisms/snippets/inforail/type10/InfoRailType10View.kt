package com.zomato.ui.lib.organisms.snippets.inforail.type10

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.TaskRunnable

/** Shows an info rail (type 10); once laid out, its height goes back to the rail's data. */
class InfoRailType10View(context: Context) : FrameLayout(context) {

    var data: InfoRailDataType10? = null
        private set

    fun setData(data: InfoRailDataType10) {
        this.data = data
        post(TaskRunnable(13, data, this))
    }
}
