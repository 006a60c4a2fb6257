/*
 * Robolectric tests for form and crystal bottom sheets, the scratch card lock, the tooltip helper
 * and two SwitchRunnable steps. Sheets are shown through the fragment manager, and pending
 * transactions run before their adapters are used. Each check follows looper draining, because the
 * code under test posts its work.
 */
package androidx.camera.camera2.internal

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.LiveDataObservable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardSnippet
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.TooltipDismissListener
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {

    /**
     * A fresh activity for each test, since JUnit builds a new instance for each one.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun formHorizontalChoiceScrollsAndRebindsBothItemsUnlessLocked() {
        val sheet = GenericFormBottomSheet()
        sheet.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        // The horizontal list sits at index 1, the position every expected payload names.
        sheet.adapter!!.setData(listOf(object : UniversalRvData {}, HorizontalRvData()))
        val payloads = mutableListOf<Pair<Int, Any?>>()
        // Records only payload changes, as (position, payload) pairs, in the order the adapter
        // sends them.
        sheet.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                payloads.add(positionStart to payload)
            }
        })
        sheet.getViewModel().loadingLiveData.value = true
        // While loading is true, a selection must send no change at all.
        sheet.onHorizontalItemSelected(3, 1)
        ShadowLooper.idleMainLooper()
        assertTrue(payloads.isEmpty())

        sheet.getViewModel().loadingLiveData.value = false
        sheet.onHorizontalItemSelected(3, 1)
        ShadowLooper.idleMainLooper()
        // With loading off, selecting 3 in place of 1 must scroll to 3, select 3 and deselect 1,
        // all on item 1. List equality also checks that order.
        assertEquals(
            listOf(
                1 to HorizontalVRPayload.ScrollToPosition(3, true),
                1 to HorizontalVRPayload.UpdateChildItem(3, SelectSnippetPayload(true)),
                1 to HorizontalVRPayload.UpdateChildItem(1, SelectSnippetPayload(false)),
            ),
            payloads
        )
    }

    @Test
    fun lockedScratchCardReportsItsFirstTouchOnce() {
        val snippet = ScratchCardSnippet(activity)
        val skeleton = FrameLayout(activity)
        // The lock view carries the normalLockImage id inside the skeleton, and that view must be
        // the one reported on touch.
        val lock = View(activity).apply { id = R.id.normalLockImage }
        skeleton.addView(lock)
        val overlay = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(snippet); addView(skeleton); addView(overlay) })
        val taps = mutableListOf<Pair<ActionItemData?, View?>>()
        snippet.interaction = object : ScratchCardSnippet.Interaction {
            override fun onLockClicked(clickAction: ActionItemData?, lockView: View?) { taps.add(clickAction to lockView) }
        }
        val action = ActionItemData("deeplink", "zomato://scratch")
        // Binds the touch overlay to the lock action and the skeleton that holds the lock view.
        snippet.bindLockOverlay(overlay, AssetPosition(action), skeleton)
        val now = SystemClock.uptimeMillis()
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()
        // A second press on the same overlay must not report again.
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()
        // One report is expected, pairing the bound action with the lock view found in the
        // skeleton.
        assertEquals(listOf<Pair<ActionItemData?, View?>>(action to lock), taps)
    }

    @Test
    fun tooltipDismissTellsTheListenerUnlessTheScreenIsGone() {
        val helper = NitroTooltipHelper()
        var dismissals = 0
        val listener = object : TooltipDismissListener { override fun onDismiss() { dismissals++ } }
        val anchor = View(activity)
        activity.setContentView(anchor)
        helper.tooltip = NitroTooltip(View(activity))
        // The dismissal is due in 10 ms, so idling exactly 10 ms runs it.
        helper.dismissAfter(anchor, listener, 10)
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
        // The listener hears the dismissal once, and the tooltip content is hidden.
        assertEquals(1, dismissals)
        assertEquals(View.GONE, helper.tooltip!!.contentView.visibility)

        // Once the activity is finishing, a later dismissal must not reach the listener.
        activity.finish()
        helper.dismissAfter(anchor, listener, 10)
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(1, dismissals)
    }

    @Test
    fun crystalSheetReplacesTheSnippetAtTheIndex() {
        val sheet = CrystalBottomSheetFragmentV2()
        sheet.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        sheet.adapter!!.setData(listOf(object : UniversalRvData {}))
        val updated = object : UniversalRvData {}
        sheet.updateSnippet(0, updated)
        ShadowLooper.idleMainLooper()
        // assertSame requires the adapter to hold the same instance at index 0, not an equal copy.
        assertSame(updated, sheet.adapter!!.getItem(0))
    }

    @Test
    fun libraryStepsRunOnTheObjectsTheyAreHanded() {
        val control = t()
        val callback = object : CameraCaptureCallback() {}
        val executor = Executor { it.run() }
        // Step 0 must register the callback with its executor: the callback goes into w.a and the
        // executor under it in w.b.
        SwitchRunnable(control, 0, executor, callback).run()
        assertSame(executor, control.w.b[callback])
        assertTrue(callback in control.w.a)

        val observable = LiveDataObservable<String>()
        val seen = mutableListOf<Any?>()
        val first = LiveDataObservable.a_2(androidx.lifecycle.Observer<Any?> { seen.add("first") })
        val second = LiveDataObservable.a_2(androidx.lifecycle.Observer<Any?> { seen.add("second") })
        // The first run passes null as the previous observer and adds first.
        SwitchRunnable(observable, 1, null, first).run()
        // The second run passes first and then second. Only second reacts below, so first must
        // have been replaced rather than kept beside it.
        SwitchRunnable(observable, 1, first, second).run()
        observable.a.value = LiveDataObservable.b_2("OPEN", null)
        assertEquals(listOf<Any?>("second"), seen)
    }
}
