/*
 * Robolectric tests for timed and posted work: pager auto-scroll, sizing a filter sheet, posted
 * steps in several fragments and views, the data of a full-screen player, and the idle timer of a
 * stream. They drive the paused main looper with idle and idleFor, so delayed posts run at known
 * clock times. The stream test instead runs the one task scheduled on its AsyncQueue by hand.
 */
package androidx.camera.camera2.internal

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.android.zmediakit.photos.photos.view.CameraController
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.dining.search.filters.DiningFilterFragment
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.remote.a_2
import com.google.firebase.firestore.util.AsyncQueue
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MTest {

    @Test
    fun pagerAdvancesWhileVisibleAndStopsOtherwise() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = ZViewPagerV2(host)
        host.setContentView(pager)
        // Two items scroll every 1000 ms while the page is visible.
        pager.data = ZViewPagerV2.ZViewPagerV2Data(listOf("a", "b"), enableAutoScroll = true, autoScrollDuration = 1000).apply { isPageVisible = true }
        pager.scheduleAutoScroll(1000L)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        // Two seconds at one advance per second moves the position from 0 to 2.
        assertEquals(2, pager.data!!.currentPosition)
        pager.data!!.isPageVisible = false
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(2, pager.data!!.currentPosition)
        // An idle looper shows that no further scroll was left scheduled once the page became
        // invisible.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun filterSheetFitsItsListCappedAtTheDialogHeight() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DiningFilterFragment().apply { dialogHeight = 600 }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val scroll = fragment.listScrollView!!
        // BottomSheetBehavior.from throws unless the scroll view's parent carries that behavior;
        // the sheet's peek height and the list's own height both equal the laid-out list height.
        assertEquals(scroll.height, BottomSheetBehavior.from(scroll.parent as View).peekHeight)
        assertEquals(scroll.height, scroll.layoutParams.height)
        assertEquals(View.VISIBLE, fragment.filterContainer!!.visibility)
    }

    @Test
    fun screensRunTheirPostedSteps() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val poc = POCFragment()
        val media = MediaShowCaseFragment()
        // The factory returns a plain Fragment, so the no-CVV container can be filled without a
        // real flow.
        val pay = ZomatoPayV3CartFragment().apply { noCvvFlowFactory = { Fragment() } }
        val home = HomeListFragment()
        val crystal = CrystalTopFragmentV2()
        // All five fragments share the activity's content container and are added synchronously.
        for (f in listOf(poc, media, pay, home, crystal)) host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        var updated = false
        crystal.postUpdate { updated = true }
        home.onLoadMore()
        val root = poc.requireView() as android.widget.FrameLayout
        val image = ZMenuImageView(host).also { root.addView(it) }.apply { showCallButtonFor(1000L) }
        val camera = CameraController(View(host).also { root.addView(it) }, View(host).apply { visibility = View.GONE }).apply { onPreviewReady() }
        // One second of clock runs every posted step, including the call button's 1000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // The list's bottom padding is set to the footer's measured height.
        assertEquals(poc.footerContainer!!.measuredHeight, poc.recyclerView!!.paddingBottom)
        assertEquals(1f, media.requireView().alpha, 0f)
        assertTrue(pay.childFragmentManager.findFragmentById(R.id.no_cvv_flow_container) != null)
        assertEquals(UniversalAdapter.LoadMoreRequestState.STARTED, home.getAdapter().loadMoreRequestState)
        assertTrue(updated)
        // The call button is hidden again once its 1000 ms have passed.
        assertEquals(View.GONE, image.callButton.visibility)
        assertEquals(View.INVISIBLE, camera.placeholderView.visibility)
        assertEquals(View.VISIBLE, camera.contentView!!.visibility)
        val restaurant = Robolectric.buildActivity(RestaurantActivity::class.java).create()
        var setUp = false
        // The runnable is assigned after create but before the later lifecycle steps, and the idle
        // then shows that it ran.
        restaurant.get().deferredSetup = Runnable { setUp = true }
        restaurant.start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(setUp)
    }

    @Test
    fun fullScreenPlayerTakesTheWindowShape() {
        val activity = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val data = activity.pageViewModel!!.playerData
        assertEquals(activity.resources.configuration.orientation, data.orientation)
        // The player data takes the configuration's orientation and is also published as the
        // current value of its changes.
        assertEquals(data, data.changes.value)
    }

    @Test
    fun openedStreamSchedulesOneIdleTimerThatClosesIt() {
        var opened = 0
        val queue = AsyncQueue()
        val stream = a_2({ opened++ }, queue, AsyncQueue.TimerId.LISTEN_STREAM_IDLE)
        // Two runs each call the open callback, but single() below requires exactly one scheduled
        // task.
        m(a_2.c_2(stream), 7).run()
        m(a_2.c_2(stream), 7).run()
        assertEquals(Stream.State.Open, stream.i)
        assertEquals(2, opened)
        // Running the timer's task by hand returns the stream to Initial and clears a_5; the
        // task's delay is checked against a_2.q.
        queue.scheduled.single().task.run()
        assertEquals(Stream.State.Initial, stream.i)
        assertNull(stream.a_5)
        assertTrue(queue.scheduled.single().delayMs == a_2.q)
    }
}
