/*
 * Robolectric tests covering app-start screen measures, a subscription footer's padding, the code
 * page's keyboard, two auto-advancing carousels, a pending result handed to the menu page, and
 * library steps run through SwitchRunnable by kind number. Timed work is driven by idling the main
 * looper rather than waiting in real time.
 */
package androidx.activity

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.menucart.rv.viewholders.AutoScrollCarouselViewHolder
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.subscription.view.SubscriptionFragment
import com.calvizo.calvizoCommonsKit.utils.DisplayUtils
import com.google.firebase.firestore.local.d_2
import com.google.firebase.firestore.local.w0
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.messaging.w
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.zomato.commons.helpers.ResourceUtils
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwitchRunnableTest {

    /**
     * Adds the fragment with commitNow and drains the main looper, so its view exists and any
     * posted start-up work has run when this returns.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun appStartReadsTheScreenMeasures() {
        val metrics = RuntimeEnvironment.getApplication().resources.displayMetrics
        assertEquals(metrics.widthPixels, DisplayUtils.screenWidth)
        assertEquals(metrics.widthPixels / metrics.density, DisplayUtils.screenWidthDp, 0.01f)
        // The diagonal in inches comes from pixels over dpi on each axis. For example, 1080 by
        // 1920 px at 480 dpi gives hypot(2.25, 4), about 4.59.
        val inches = Math.hypot(metrics.widthPixels.toDouble() / metrics.densityDpi, metrics.heightPixels.toDouble() / metrics.densityDpi)
        assertEquals(inches, DisplayUtils.screenDiagonalInches, 0.001)
        // Screens up to 480 px wide fall into the 480px bucket; wider ones fall into 1080px.
        assertEquals(if (metrics.widthPixels <= 480) "480px" else "1080px", DisplayUtils.imageWidthBucket)
    }

    @Test
    fun subscriptionFooterWithTwoButtonsGetsMoreRoom() {
        // The footer carries a second bottom button, which the test expects to raise the content's
        // bottom padding to size_100.
        val server = com.application.zomato.app.serveApi("""{"footer":{"bottomButton2Data":{}}}""")
        val fragment = show(SubscriptionFragment())
        val room = ResourceUtils.getDimensionPixelSize(R.dimen.size_100)
        // Waits until the padding matches, and only then stops the server.
        com.application.zomato.app.awaitMain { fragment.contentView!!.paddingBottom == room }
        server.shutdown()
        assertEquals(room, fragment.contentView!!.paddingBottom)
    }

    @Test
    fun codePageOpensTheKeyboardAndGalleryAdvancesRound() {
        val otp = show(Otp2FAFragment())
        // The soft keyboard is expected to be open as soon as the fragment is shown.
        assertTrue(shadowOf(otp.requireActivity().getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        val gallery = CarouselGalleryView(otp.requireContext()).apply { itemCount = 2; currentItem = 1 }
        otp.binding!!.root.addView(gallery)
        // With 2 items and index 1, one advance after 100 ms is expected to wrap round to 0.
        gallery.advanceAfter(100L)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        assertEquals(0, gallery.currentItem)

        val pager = ViewPager(otp.requireContext()).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: android.view.View, o: Any) = view === o
                override fun instantiateItem(container: android.view.ViewGroup, position: Int) = android.view.View(container.context).also { container.addView(it) }
                override fun destroyItem(container: android.view.ViewGroup, position: Int, o: Any) = container.removeView(o as android.view.View)
            }
        }
        otp.binding!!.root.addView(pager)
        AutoScrollCarouselViewHolder(pager).startAutoScroll()
        // Two intervals on a 3-page pager are expected to move it from page 0 to page 2.
        shadowOf(Looper.getMainLooper()).idleFor(2 * AutoScrollCarouselViewHolder.AUTO_SCROLL_INTERVAL_MS, TimeUnit.MILLISECONDS)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun menuPageGetsAPendingResultOnce() {
        // A stored pending result is expected to reach the new menu page's view model. The shared
        // slot is expected to be cleared within 200 ms, so the result is delivered only once.
        val result = GlobalStateHandler.PendingResult(1, -1, null)
        GlobalStateHandler.pendingResult = result
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(result, activity.viewModel!!.activityResult.value)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertNull(GlobalStateHandler.pendingResult)
        activity.backButton!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun libraryStepsCloseWriteAndReschedule() {
        // A close that throws IOException must not make the step throw; the test passes if run
        // returns.
        SwitchRunnable(Closeable { throw IOException("gone") }, 10).run()

        val db = SQLiteDatabase.create(null)
        SwitchRunnable(w0(db), 12).run()
        // This insert succeeds only if a remote_documents table exists in the in-memory database
        // after the step has run.
        db.execSQL("INSERT INTO remote_documents VALUES ('a/b', x'00')")

        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("topics", 0)
        val queue = w(prefs, "topic_operation_queue", ",").apply { d.add("S!a"); d.add("U!b") }
        SwitchRunnable(queue, 13).run()
        // Each queued entry is expected to be written followed by the separator, which leaves a
        // trailing comma.
        assertEquals("S!a,U!b,", prefs.getString("topic_operation_queue", null))

        val asyncQueue = AsyncQueue()
        val backfiller = d_2 { _, work -> work.get() }.apply { pending = 3 }
        SwitchRunnable(d_2.a_2(backfiller, asyncQueue), 11).run()
        // The step is expected to clear the pending count of 3 and to put exactly one task on the
        // queue, delayed by d_2.g.
        assertEquals(0, backfiller.pending)
        assertEquals(d_2.g, asyncQueue.scheduled.single().delayMs)
    }
}
