package com.zomato.dining.zomatoPayV3.statusPage

import android.view.View
import com.airbnb.lottie.LottieListener

/** A failed animation load ([kind] 0) hides [view]. */
class LottieViewListener(val view: View, val kind: Int) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        view.visibility = View.GONE
    }
}
