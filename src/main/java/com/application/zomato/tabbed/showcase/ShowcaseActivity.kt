/*
 * Builds the whole page in code. A frame layout is both the content view and the animated view,
 * with a close view inside it whose taps go to a shared listener. A float animator starts at once.
 */
package com.application.zomato.tabbed.showcase

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.login.AnimatorUpdateHandler

/** Shows a feature full screen; its content scales in when the page opens. */
class ShowcaseActivity : AppCompatActivity() {

    /**
     * Set in onCreate before the animator starts.
     */
    var animatedView: View? = null
    var closeButton: View? = null

    fun onBackClicked() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = FrameLayout(this)
        animatedView = content
        setContentView(content)
        closeButton = View(this).also { it.setOnClickListener(com.application.zomato.subscription.view.MultiTargetClickListener(this, 2)); content.addView(it) }
        // Runs from 0.9 to 1 over the animator's default duration. Each frame goes to the shared
        // update handler along with this activity.
        ValueAnimator.ofFloat(0.9f, 1f).apply {
            addUpdateListener(AnimatorUpdateHandler(this@ShowcaseActivity, 1))
            start()
        }
    }
}
