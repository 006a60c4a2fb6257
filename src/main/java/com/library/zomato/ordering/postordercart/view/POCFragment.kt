package com.library.zomato.ordering.postordercart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.m
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The post-order cart: a list above a footer; the list is padded to clear the footer once it is measured. A full-page
 * confetti plays over it when asked.
 */
class POCFragment : Fragment() {
    var recyclerView: RecyclerView? = null
    var footerContainer: FrameLayout? = null
    lateinit var fullPageConfettiView: com.airbnb.lottie.LottieAnimationView

    /** Plays [animationData] as the full-page confetti. */
    fun showFullPageConfetti(animationData: com.zomato.ui.atomiclib.data.image.AnimationData) {
        fullPageConfettiView.post(androidx.camera.core.impl.MultiTaskRunnable(7, this, animationData))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        recyclerView = RecyclerView(inflater.context).also { root.addView(it) }
        footerContainer = FrameLayout(inflater.context).also { root.addView(it) }
        fullPageConfettiView = com.airbnb.lottie.LottieAnimationView(inflater.context).also { it.visibility = View.GONE; root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        footerContainer?.post(m(this, 9))
    }
}
