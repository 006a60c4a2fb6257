package com.zomato.android.zcommons.fullPageAnimationActivity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.video.t

/** A full-screen animation; the screen closes itself once the animation has played for [EXTRA_DURATION] ms. */
class FullPageAnimationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        setContentView(root)
        root.postDelayed(t(this, 11), intent.getLongExtra(EXTRA_DURATION, DEFAULT_DURATION))
    }

    companion object {
        const val EXTRA_DURATION = "animation_duration"
        const val DEFAULT_DURATION = 3000L
    }
}
