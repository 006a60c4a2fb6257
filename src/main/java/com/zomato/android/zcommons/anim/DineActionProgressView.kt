/*
 * Drives a timed cancel-progress strip that holds a title, a progress bar and a cancel button.
 * bind fills the views and builds a progress animator. It then cross-fades view1 out and view2 in,
 * and starts the animator only once that fade has ended. The animator's listener reports a natural
 * finish. The cancel button's DispatchingClickListener (kind 0) stops the animator and fades back
 * to view1. All views are held weakly, so each step quietly skips views that have been collected.
 */
package com.zomato.android.zcommons.anim

import android.animation.ObjectAnimator
import android.view.View
import androidx.camera.core.z1
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.lang.ref.WeakReference

class DineActionProgressView(
    val title: WeakReference<ZTextView>,
    val progressBar: WeakReference<ZProgressBar>,
    val cancelButton: WeakReference<ZButton>,
    val view1: WeakReference<View>,
    val view2: WeakReference<View>
) {

    companion object

    /**
     * Cross-fades the two views; when [isPrimary] is true view2 fades in, otherwise view1 does.
     */
    fun fadeViews(isPrimary: Boolean, animationEndLambda: () -> Unit = {}) {
        // If either view has been collected, no fade runs and animationEndLambda is never called.
        val primary = view1.get() ?: return
        val secondary = view2.get() ?: return
        // The view that will fade in is set to alpha 0 and made visible first, so it animates up
        // from transparent rather than jumping to full opacity.
        if (isPrimary) {
            secondary.alpha = 0f
            secondary.visibility = View.VISIBLE
        } else {
            primary.alpha = 0f
            primary.visibility = View.VISIBLE
        }
        primary.animate().alpha(if (isPrimary) 0f else 1f)
            .setDuration(200)
            .withEndAction(z1(primary, 1, isPrimary))
            .start()
        // DispatchingRunnable mode 0 runs animationEndLambda after a primary fade, or sets view2
        // to GONE after a reverse fade.
        secondary.animate().alpha(if (isPrimary) 1f else 0f)
            .setDuration(200)
            .withEndAction(DispatchingRunnable(secondary, animationEndLambda, isPrimary))
            .start()
    }

    
    fun bind(item: DineActionProgressData) {
        title.get()?.let { AtomicViewUtils.setText(it, item.title) }
        progressBar.get()?.max = item.maxProgress
        progressBar.get()?.progress = item.startProgress
        progressBar.get()?.setGradientColor(listOf(item.progressStartColor, item.progressEndColor))
        val button = cancelButton.get() ?: return
        button.setData(item.cancelButton, R.dimen.dimen_0)
        // The layout params are reassigned only when the height differs, which avoids a needless
        // relayout on rebinding.
        val buttonHeight = AtomicLibInit.dimen(R.dimen.size_34)
        button.layoutParams?.let {
            if (it.height != buttonHeight) {
                it.height = buttonHeight
                button.layoutParams = it
            }
        }
        val progressBarView = progressBar.get()
        val secondaryView = view2.get()
        // The animator is null unless both the progress bar and view2 are still alive. The cancel
        // button and the fade still work without it.
        val objectAnimator = progressBarView?.let { zProgressBar ->
            secondaryView?.let { view ->
                ObjectAnimator.ofInt(
                    zProgressBar,
                    "progress",
                    *intArrayOf(item.startProgress, item.maxProgress)
                ).also {
                    // For example, startProgress 20, maxProgress 100 and time 3000 move the bar
                    // from 20 to 100 over 3000 ms.
                    it.duration = item.time
                    it.addListener(DineActionAnimatorListener(item, view, this))
                }
            }
        }
        // Kind 0 reads the arguments as the animator, this view and the item.
        button.setOnClickListener(DispatchingClickListener(objectAnimator, 0, this, item))
        // The bar starts filling only after the 200 ms fade has finished.
        fadeViews(true) { objectAnimator?.start() }
    }
}
