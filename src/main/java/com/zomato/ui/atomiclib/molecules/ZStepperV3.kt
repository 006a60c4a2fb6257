package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.widget.TextView
import com.application.zomato.subscription.view.MultiTargetClickListener

/** A step of a stepper; a tap tells the [Listener] the step changed. */
class ZStepperV3(context: Context, val listener: Listener?) : TextView(context) {

    interface Listener {
        fun onStepChanged()

        /** The stepper was tapped (a binary stepper only once it has a count). */
        fun onStepperClicked() {}
    }

    enum class StepperType { BINARY, NORMAL }

    var stepperType = StepperType.NORMAL
    var count = 0

    init {
        setOnClickListener(MultiTargetClickListener(this, 24))
    }
}
