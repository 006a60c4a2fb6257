package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.impl.MultiTaskRunnable
import androidx.constraintlayout.widget.ConstraintLayout

/** A timeline snippet: its side line takes the height of its content once the content is laid out. */
class TimelineSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val container = ConstraintLayout(context)

    /** The view stretched to the container's height. */
    var matchHeightView: View? = View(context)

    init {
        addView(container)
        container.addView(matchHeightView)
        container.post(MultiTaskRunnable(11, container, this))
    }

    /** The timeline's row. */
    class Data : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
}
