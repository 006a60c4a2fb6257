/*
 * Checks the progress animation of DineActionProgressView and one search-bar click path. Screen
 * builds a small layout with a title, a horizontal progress bar, a cancel button and two views,
 * and hands them to the view as weak references. bind then fills the bar over the data's time and
 * swaps the two views while it runs. The clock is moved with ShadowLooper so each step can be
 * checked at a fixed time.
 */
package com.zomato.android.zcommons.anim

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DineActionProgressViewTest {

    /**
     * The views are added to the activity before the progress view is created, and Screen's fields
     * hold them strongly, so the weak references stay alive for the whole test.
     */
    private class Screen(activity: Activity) {
        val title = ZTextView(activity)
        val bar = ZProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
        val cancel = ZButton(activity).apply { layoutParams = FrameLayout.LayoutParams(10, 10) }
        val first = View(activity)
        val second = View(activity).apply { visibility = View.GONE }
        init {
            activity.setContentView(FrameLayout(activity).apply { listOf(title, bar, cancel, first, second).forEach { addView(it) } })
        }
        val view = DineActionProgressView(WeakReference(title), WeakReference(bar), WeakReference(cancel), WeakReference(first), WeakReference(second))
    }

    @Test
    fun progressFillsThenFadesBackOrIsCancelled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var finished = 0
        var cancelled = 0
        // time is 1000, and the two lambdas count how often the animation finishes or is
        // cancelled.
        val data = DineActionProgressData(TextData("Placing order"), 10, 100, cancelButton = ButtonData("Cancel"), time = 1000,
            animFinishLambda = { finished++ }, animCancelLambda = { cancelled++ })

        val screen = Screen(activity)
        screen.view.bind(data)
        assertEquals("Placing order", screen.title.text.toString())
        // Binding a cancel button resizes it from the 10-pixel height it was given to the size_34
        // dimension.
        assertEquals(activity.resources.getDimensionPixelSize(com.application.zomato.R.dimen.size_34), screen.cancel.layoutParams.height)
        // By 300 ms the two views have swapped: second is shown and first is hidden.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, screen.second.visibility)
        assertEquals(View.GONE, screen.first.visibility)
        // A further 1500 ms, 1800 in all, is past the time of 1000, so the bar is full and the
        // finish lambda has run once.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertEquals(100, screen.bar.progress)
        assertEquals(1, finished)
        // 100 ms after the bar fills, the first view fades back in.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, screen.first.visibility)
        assertEquals(View.GONE, screen.second.visibility)

        // The second screen reuses the same data and counters, so finished must stay at one.
        val other = Screen(activity)
        other.view.bind(data)
        // Cancelling before the bar fills runs the cancel lambda once and brings the first view
        // back, without running the finish lambda.
        other.cancel.performClick()
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertEquals(1, cancelled)
        assertEquals(1, finished)
        assertEquals(View.VISIBLE, other.first.visibility)
    }

    @Test
    fun searchBarActionRunsTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = VSearchBar(activity)
        var clicked: ActionItemData? = null
        bar.listener = object : VSearchBar.Listener {
            override fun onActionClicked(clickAction: ActionItemData?) { clicked = clickAction }
        }
        val action = ActionItemData("deeplink")
        val right = SearchBarRightContainerData(clickAction = action)
        // Clicking must hand the right container's click action to the bar's Listener as the same
        // instance.
        DispatchingClickListener(right, 1, bar, right).onClick(bar)
        assertSame(action, clicked)
    }
}
