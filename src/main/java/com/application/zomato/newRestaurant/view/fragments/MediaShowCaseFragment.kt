package com.application.zomato.newRestaurant.view.fragments

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.m
import androidx.fragment.app.Fragment

/** A restaurant's media showcase; its content fades in once the page is shown. */
class MediaShowCaseFragment : Fragment() {
    var animator: Animator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context).apply { alpha = 0f }
        animator = ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f).setDuration(300L)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(m(this, 2))
    }
}
