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

    /** The timeline's row: its steps. */
    class Data(val items: List<com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem>? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    /** One row per step; a tap on a step hands its button to [interaction]. */
    fun setItems(items: List<com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem>) {
        removeAllViews()
        items.forEach { step ->
            addView(android.widget.TextView(context).apply {
                text = (step.item as? ButtonData)?.text
                setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(17, this@TimelineType1View, step))
            })
        }
    }
}
