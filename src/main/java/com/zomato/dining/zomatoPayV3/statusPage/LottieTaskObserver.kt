package com.zomato.dining.zomatoPayV3.statusPage

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.data.image.AnimationData
import kotlin.jvm.internal.Ref

/** Once [view] leaves the window, the load of [animationData] no longer reaches it: its listener leaves [task]. */
class LottieTaskObserver(
    val task: LottieTask<LottieComposition>,
    val listenerRef: Ref.ObjectRef<LottieListener<LottieComposition>>,
    val view: View,
    val animationData: AnimationData,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        task.removeListener(listenerRef.element)
        view.removeOnAttachStateChangeListener(this)
    }
}
