package com.application.zomato.faq.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The FAQ screens' toolbar: its left icon runs the toolbar's left action. */
class GenericFaqToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface Interaction {
        fun onLeftActionClicked()
    }

    data class ToolbarModel(val title: String? = null, val leftAction: ActionItemData? = null)

    var interaction: Interaction? = null
    var toolbarModel: ToolbarModel? = null

    val leftIcon = ImageView(context).also {
        it.setImageResource(com.application.zomato.R.drawable.placeholder_close)
        addView(it)
        it.setOnClickListener(DispatchingClickListener(this, 0))
    }

    /** The page's progress through its steps. */
    val progressStepper = com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepper(context).also {
        addView(it, LayoutParams(-1, resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_micro), android.view.Gravity.BOTTOM))
    }

    /** Shows [data] on the stepper once the toolbar is laid out. */
    fun setStepperData(data: com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData) {
        post(androidx.camera.core.e1(3, this, data))
    }
}
