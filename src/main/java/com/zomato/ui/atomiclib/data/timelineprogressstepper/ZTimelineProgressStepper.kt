/*
 * Each setData call clears the row and adds one equal-weight view per step, selecting those before
 * the completed count.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** A row of step marks; the completed ones are selected. */
class ZTimelineProgressStepper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun setData(data: ZTimelineProgressStepperData?) {
        removeAllViews()
        val done = data?.completedSteps ?: 0
        // Null data gives no views; for 4 total and 2 completed steps, views 0 and 1 are selected.
        for (i in 0 until (data?.totalSteps ?: 0)) {
            addView(View(context).apply { isSelected = i < done }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
