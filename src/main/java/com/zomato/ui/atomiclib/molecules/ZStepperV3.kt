package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.widget.TextView
import com.application.zomato.subscription.view.MultiTargetClickListener

/** A step of a stepper; a tap tells the [Listener] the step changed. */
class ZStepperV3(context: Context, val listener: Listener?) : TextView(context) {

    interface Listener {
        fun onStepChanged()
    }

    init {
        setOnClickListener(MultiTargetClickListener(this, 24))
    }
}
