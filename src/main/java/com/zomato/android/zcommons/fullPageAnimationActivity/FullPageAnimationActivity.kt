package com.zomato.android.zcommons.fullPageAnimationActivity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.video.t

/** A full-screen animation; the screen closes itself once the animation has played for [EXTRA_DURATION] ms. */
class FullPageAnimationActivity : AppCompatActivity() {

    /** The animation shown (the intent's [EXTRA_ANIMATION_DATA]). */
    val animationData: FullPageAnimationData?
        get() = intent.getSerializableExtra(EXTRA_ANIMATION_DATA) as? FullPageAnimationData

    /** Whether the page closed because the animation timed out. */
    var isTimedOut = false

    /** Runs one of the page's actions. */
    fun handleAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
        action ?: return
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, this)
    }

    /** The animation timed out: the page closes. */
    fun handleTimeout() {
        isTimedOut = true
        finish()
    }

    /** The animation ended ([timedOut] when it ran out of time): its dismiss actions run on the next frame. */
    fun onAnimationEnded(timedOut: Boolean) {
        val flag = kotlin.jvm.internal.Ref.BooleanRef().also { it.element = timedOut }
        window.decorView.post(androidx.camera.core.v1(7, this, flag))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        setContentView(root)
        root.postDelayed(t(this, 11), intent.getStringExtra(EXTRA_DURATION)?.toLongOrNull() ?: DEFAULT_DURATION)
    }

    companion object {
        const val EXTRA_DURATION = "animation_duration"
        const val EXTRA_ANIMATION_DATA = "animation_data"
        const val DEFAULT_DURATION = 3000L
    }
}
