/*
 * Tests DispatchRunnable with several codes, each paired with a different target, and the screen
 * code it reaches. Each test builds the target with only the fields that are read, runs the
 * runnable directly on the test thread, and checks the fields or callbacks that change. The
 * bottom-sheet and radio-snippet tests drive real views under Robolectric and idle the main
 * looper, so posted work finishes before the asserts run.
 */
package androidx.camera.view

import android.util.Size
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.SurfaceRequest
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.j1
import com.google.android.exoplayer2.m0
import com.google.android.exoplayer2.n1
import com.google.android.exoplayer2.s0
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.core.ActivityScope
import com.google.protobuf.ByteString
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {

    /**
     * This is a getter, so each read builds and sets up a new activity. Callers keep one read in a
     * local so that the fragment and its views share a single host.
     */
    private val activity get() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Shows [sheet], makes its content [contentHeight] px tall and lets its posted task run; returns the content. */
    private fun showSheet(sheet: com.google.android.material.bottomsheet.BottomSheetDialogFragment, contentHeight: Int): View {
        val host = activity
        sheet.show(host.supportFragmentManager, null)
        host.supportFragmentManager.executePendingTransactions()
        (sheet.requireView() as ViewGroup).addView(View(host), ViewGroup.LayoutParams(1, contentHeight))
        // The height is applied in a posted task, so the looper must idle before the layout params
        // are read.
        ShadowLooper.idleMainLooper()
        return sheet.requireView()
    }

    @Test
    fun bottomSheetsAreCappedToTheirShareOfTheScreen() {
        val screen = ViewUtils.getScreenHeight()
        val refund = showSheet(BottomSheetGoldRefundInfo(), screen * 2)
        // Worked number: content twice the screen height is cut to (int)(screen × 0.8), so a 2000
        // px screen gives 1600.
        assertEquals((screen * 0.8f).toInt(), refund.layoutParams.height)
        // BottomSheetBehavior sits on the sheet's container, which is why the parent is passed to
        // from() to read peekHeight.
        assertEquals((screen * 0.8f).toInt(), BottomSheetBehavior.from(refund.parent as View).peekHeight)
        val shortRefund = showSheet(BottomSheetGoldRefundInfo(), screen / 4)
        // Content a quarter of the screen tall is expected to stay under half the screen, so the
        // cap only shrinks the sheet and never stretches it.
        assertTrue(shortRefund.layoutParams.height < screen / 2)
        // The refund info link shows the sheet over the app's plain screen, fitted the same way.
        val linked = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://gold_refund_info"))).setup().get()
        // The deep-link host attaches the sheet through posted work, so the looper idles before
        // the single fragment is read.
        ShadowLooper.idleMainLooper()
        val info = (linked.supportFragmentManager.fragments.single() as BottomSheetGoldRefundInfo).requireView()
        assertEquals((screen * 0.8f).toInt(), BottomSheetBehavior.from(info.parent as View).peekHeight)
        val preference = showSheet(UserPreferenceBottomSheetFragment(), screen * 2)
        // This sheet's share is 0.6, so a 2000 px screen gives 1200 for both the layout height and
        // the peek height.
        assertEquals((screen * 0.6f).toInt(), preference.layoutParams.height)
        assertEquals((screen * 0.6f).toInt(), BottomSheetBehavior.from(preference.parent as View).peekHeight)
    }

    @Test
    fun surfaceRequestIsStoredAndThePreviousOneDropped() {
        val implementation = b0().apply { e = SurfaceView(activity) }
        val previous = SurfaceRequest()
        // A request already held in f.b must be cancelled when a new one arrives.
        implementation.f.b = previous
        val request = SurfaceRequest(Size(640, 480))
        // Code 0 with this target is expected to cancel the old request's future, store the new
        // request, copy its size into f.a and leave f.d false.
        DispatchRunnable(0, implementation, request).run()
        assertTrue(previous.e.isCancelled)
        assertSame(request, implementation.f.b)
        assertEquals(Size(640, 480), implementation.f.a)
        assertFalse(implementation.f.d)
    }

    @Test
    fun playbackInfoUpdateAssignsChildTimelinesAndStartsTheDiscontinuityInTheWindow() {
        // The player starts with one entry in o and a different period id in u0.b, so the update
        // has both a child to assign and a period change.
        val player = m0().apply { G = 1; u0.b = MediaSource.MediaPeriodId("old"); o.add(m0.e_2()) }
        val child = Timeline().apply { periods["p"] = 2000L }
        // Worked number: period "p" lasts 2000 and info.d is 5000, so the expected discontinuity
        // window start is 2000 + 5000 = 7000.
        val info = j1().apply { a = n1(child); b = MediaSource.MediaPeriodId("p"); d = 5000L }
        DispatchRunnable(2, player, s0.d_2(info).apply { c = 1; d = true; e = 3 }).run()
        assertSame(child, player.o[0].b)
        assertSame(info, player.u0)
        assertEquals(7000L, player.discontinuityWindowStartPositionUs)
        assertEquals(3, player.H)
        assertFalse(player.I)
    }

    @Test
    fun stopCallbacksRunOnceWhenTheActivityStopsAndStreamTokenIsKept() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var runs = 0
        // Two callbacks on the same activity are expected to share one stop-listener fragment; the
        // count below checks that only one was added.
        DispatchRunnable(3, controller.get(), Runnable { runs++ }).run()
        DispatchRunnable(3, controller.get(), Runnable { runs++ }).run()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is ActivityScope.StopListenerSupportFragment })
        // The first stop runs both callbacks, so runs becomes 2. The second start/stop cycle runs
        // none, so each callback runs only once and is then dropped.
        controller.pause().stop()
        controller.start().stop()
        assertEquals(2, runs)
        val store = com.google.firebase.firestore.local.j_2()
        // Code 4 with a store and a ByteString is expected to save that token as the store's last
        // stream token.
        DispatchRunnable(4, store, ByteString.copyFromUtf8("t")).run()
        assertEquals(ByteString.copyFromUtf8("t"), store.c.lastStreamToken)
    }

    @Test
    fun pickedRadioOptionIsScrolledToAndShownSelected() {
        val host = activity
        val list = RecyclerView(host)
        list.layoutManager = SpanLayoutConfigGridLayoutManager(host, 1)
        val payloads = mutableListOf<Pair<Int, Any?>>()
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Each row is a real radio snippet, so the click handling under test is the snippet's
            // own and not the adapter's.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ZRadioButtonSnippetType7(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }.apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { payloads += positionStart to payload }
            })
        }
        host.setContentView(list)
        // The first idle lets layout create the three rows so that getChildAt(1) exists.
        ShadowLooper.idleMainLooper()
        list.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        // Only one change is expected: row 1 with a selected payload, and no deselect payload for
        // the other rows.
        assertEquals(listOf(1 to SelectSnippetPayload(true)), payloads)
    }
}
