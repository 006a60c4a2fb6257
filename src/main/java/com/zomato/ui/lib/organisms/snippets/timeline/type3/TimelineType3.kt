package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.DispatchClickListener
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ClickListener

/** A timeline step; a tap on its instruction (or its edit icon) asks the [Interaction] to edit it, its right button goes to the same [Interaction]. */
class TimelineType3(context: Context, var timelineInteraction: Interaction?) : LinearLayout(context) {

    interface Interaction {
        fun onTimelineType3InstructionEdit(data: TimelineData?, position: Int)
        fun onTimelineType3RightButtonClicked(button: com.zomato.ui.atomiclib.data.button.ButtonData?) {}
    }

    var currentData: TimelineData? = null
        private set

    var itemPosition: Int = 0

    /** The step's instruction. */
    val instructionView = TextView(context).also { addView(it) }
    /** The instruction's edit icon. */
    val editIcon = View(context).also { addView(it) }
    /** The step's right button. */
    val rightButton = ZButton(context).also {
        addView(it)
        it.setOnClickListener(ImageCollectionType1ClickListener(this, ImageCollectionType1ClickListener.TIMELINE_TYPE3_CLICK_TYPE))
    }

    fun setData(data: TimelineData?, position: Int) {
        itemPosition = position
        currentData = data
        instructionView.text = data?.instruction
        rightButton.setButtonData(data?.rightButton)
        rightButton.visibility = if (data?.rightButton == null) GONE else VISIBLE
        setOnClickListener(ThankYouClickListener(15, this, data))
        editIcon.setOnClickListener(DispatchClickListener(13, this, data))
    }
}
