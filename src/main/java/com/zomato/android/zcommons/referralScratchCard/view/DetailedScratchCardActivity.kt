package com.zomato.android.zcommons.referralScratchCard.view

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A scratch card shown in full; its text slides in once the page is laid out. */
class DetailedScratchCardActivity : AppCompatActivity() {
    /** The page's views: the wrapper of its animated text. */
    class Binding(val root: View, val animationTextWrapper: View?)

    lateinit var binding: Binding

    var translateAnimation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val text = TextView(this).also { root.addView(it) }
        binding = Binding(root, text)
        setContentView(root)
        translateAnimation = TranslateAnimation(0f, 0f, 100f, 0f).apply { duration = 300 }
        text.post(androidx.camera.core.GuardedTaskRunnable(this, 9))
    }
}
