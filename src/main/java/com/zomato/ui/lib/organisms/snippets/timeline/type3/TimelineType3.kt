package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.widget.TextView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener

/** A timeline step; a tap on its instruction asks the [Interaction] to edit it. */
class TimelineType3(context: Context, val timelineInteraction: Interaction?) : TextView(context) {

    interface Interaction {
        fun onTimelineType3InstructionEdit(data: TimelineData?, position: Int)
        fun onTimelineType3RightButtonClicked(button: com.zomato.ui.atomiclib.data.button.ButtonData?) {}
    }

    var currentData: TimelineData? = null
        private set

    var itemPosition: Int = 0

    fun setData(data: TimelineData?, position: Int) {
        itemPosition = position
        currentData = data
        text = data?.instruction
        setOnClickListener(ThankYouClickListener(15, this, data))
    }
}
