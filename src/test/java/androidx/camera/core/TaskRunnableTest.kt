/*
 * Checks three areas in an activity set up fresh for each test. The first is an actions bottom
 * sheet's peek height and layout height. The second is two views that act once they are laid out,
 * and the third is TaskRunnable driven with various objects under codes 7, 2 and 10. The sheet's
 * expected height is computed from the same inputs the assert names: its measured height and the
 * device height times its height ratio.
 */
package androidx.camera.core

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.appevents.codeless.f_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.concurrent.h_2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.ordering.menucart.views.MenuAnimatedView
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10View
import com.zomato.ui.lib.utils.ViewAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun actionsSheetPeeksAtItsHeightCappedByTheRatio() {
        val sheet = ActionsBottomSheet()
        sheet.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val view = sheet.requireView()
        // Takes the smaller of the measured height and the device share: for example, an 800 pixel
        // device at ratio 0.5 caps a 500 pixel view at 400.
        val expected = minOf(view.height, (AtomicViewUtils.getDeviceHeight() * sheet.heightRatio).toInt())
        assertEquals(expected, BottomSheetBehavior.from(view.parent as android.view.View).peekHeight)
        assertEquals(expected, view.layoutParams.height)
    }

    @Test
    fun laidOutViewsStartTheirAnimationAndReportTheirHeight() {
        val animated = MenuAnimatedView(activity)
        val rail = InfoRailType10View(activity)
        activity.setContentView(FrameLayout(activity).apply {
            addView(animated)
            // The rail's fixed 42 pixel height is the value expected later in data.viewHeightPx.
            addView(rail, FrameLayout.LayoutParams(100, 42))
        })
        // A long duration keeps the animation from finishing before the check, which accepts
        // either a started animation or one still set on the view.
        val animation = ViewAnimation().apply { duration = 10_000 }
        animated.runAnimation(animation)
        val data = InfoRailDataType10()
        rail.setData(data)
        ShadowLooper.idleMainLooper()
        assertEquals(42, data.viewHeightPx)
        assertTrue(animation.hasStarted() || animated.animatedView.animation === animation)
    }

    @Test
    fun libraryStepsRunOnTheObjectsTheyAreHanded() {
        val results = mutableListOf<Any?>()
        val future = object : h_2() {
            override fun j(value: Any?) { results.add("done") }
            override fun l(error: Throwable?) { results.add(error!!.message) }
        }
        // The same future object records both outcomes, so results must hold them in run order.
        TaskRunnable(7, Runnable {}, h_2.a(future)).run()
        TaskRunnable(7, Runnable { throw IllegalStateException("failed") }, h_2.a(future)).run()
        assertEquals(listOf<Any?>("done", "failed"), results)

        val indexer = f_2()
        TaskRunnable(2, "{tree}", indexer).run()
        // Running twice with the same input is expected to send only once.
        TaskRunnable(2, "{tree}", indexer).run()
        assertEquals(1, indexer.sent.size)

        TaskRunnable(10, AppErrorMetric("crash", "boom"), "home").run()
        // The queued payload must carry the event name, the key passed as the third argument and
        // the error text.
        assertTrue(Jumbo.payloadQueue.any { it.eventName == "app_error_metrics" && it.key == "home" && it.payload.contains("boom") })
    }
}
