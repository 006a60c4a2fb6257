package com.zomato.dining.zomatoPayV3.statusPage

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import kotlin.jvm.internal.Ref

/** Plays the header's loaded animation in [view], then takes itself (held in [listenerRef]) off [task]. */
class LottieCompositionListener(
    val view: LottieAnimationView,
    val listenerRef: Ref.ObjectRef<LottieListener<LottieComposition>>,
    val task: LottieTask<LottieComposition>,
) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition) {
        view.setComposition(result)
        view.playAnimation()
        task.removeListener(listenerRef.element)
    }
}
