package com.zomato.ui.lib.organisms.snippets.timeline.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A timeline of steps; a tap on a step's button goes to [interaction]. */
class TimelineType1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onTimelineContainerButtonClicked(button: ButtonData?)
    }

    var interaction: Interaction? = null
}
