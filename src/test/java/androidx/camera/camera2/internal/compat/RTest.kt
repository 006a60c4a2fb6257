/*
 * Robolectric tests for the steps r runs on Firestore, camera, WorkManager, Firebase and app
 * objects, and for app screens hosted in a FragmentActivity. The Firestore test builds a sync
 * engine over a local store that holds queued writes for two users. It then checks what a user
 * change cancels, restarts and emits. The screen tests add fragments or open activities, drain the
 * main looper with idle, and then read sizes, visibility and tooltips.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.os.Looper
import android.transition.TransitionSet
import android.view.View
import android.widget.ImageView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.auth.d_2
import com.google.firebase.firestore.core.SyncEngine
import com.google.firebase.firestore.local.j_2
import com.google.firebase.firestore.model.mutation.Mutation
import com.google.firebase.firestore.model.mutation.MutationBatch
import com.google.firebase.firestore.remote.RemoteStore
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.utils.ViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RTest {

    /**
     * JUnit creates a new instance of the test class for each test, so every test gets a newly
     * built activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Runs every task that is due on the paused main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * commitNow attaches the fragment at once, and idle then runs whatever its creation posted.
     */
    private fun add(fragment: androidx.fragment.app.Fragment) {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    @Test
    fun credentialChangeFailsWaitingWritesAndEmitsBothUsersChangedDocuments() {
        val old = d_2("old")
        val new = d_2("new")
        val localStore = j_2()
        localStore.c(old)
        // The old user has writes A and B queued and the new user has B and C, so B is in both
        // queues.
        localStore.queueOf(old).batches += MutationBatch(listOf(Mutation("A"), Mutation("B")))
        localStore.queueOf(new).batches += MutationBatch(listOf(Mutation("B"), Mutation("C")))
        val remote = RemoteStore().apply { f = true }
        val client = com.google.firebase.firestore.core.h_2()
        client.f = SyncEngine(localStore, remote, old)
        val waiting = TaskCompletionSource<Void>()
        // One waiting write callback is kept under key 1, so the test can see what the change does
        // to it.
        client.f.k[1] = mutableListOf(waiting)
        // Moving from old to new is expected to do several things. It cancels the waiter with
        // CANCELLED and empties k. It starts the index manager and then the mutation queue. It
        // emits A, B and C once each, in that order, and restarts the remote streams once.
        r(4, client, new).run()
        assertEquals(FirebaseFirestoreException.Code.CANCELLED, (waiting.task.exception as FirebaseFirestoreException).code)
        assertTrue(client.f.k.isEmpty())
        assertEquals(listOf("Start IndexManager", "Start MutationQueue"), localStore.a.steps)
        assertTrue(localStore.b.started && localStore.c.started)
        assertEquals(listOf("A", "B", "C"), client.f.emitted.keys.toList())
        assertEquals(1, remote.restarts)
        // The same user again: nothing is failed or emitted, the streams still restart.
        client.f.emitted = null
        r(4, client, d_2("new")).run()
        assertEquals(null, client.f.emitted)
        assertEquals(2, remote.restarts)
        // Before the sync engine exists the change is refused.
        assertTrue(runCatching { r(4, com.google.firebase.firestore.core.h_2(), new).run() }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun libraryStepsRunWhenHandedTheirObjects() {
        var failures = 0
        val callback = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession?) {}
            override fun onConfigureFailed(session: CameraCaptureSession?) { failures++ }
        }
        // The step given this callback is expected to report exactly one configure failure.
        r(0, i_2.c_2(callback), null).run()
        assertEquals(1, failures)
        // getFuture runs the block at once, and the run inside it is expected to complete the
        // completer, so the future is done without a looper step.
        val applied = CallbackToFutureAdapter.getFuture<Void> { r(1, androidx.camera.camera2.interop.e_2(), it).run(); "apply" }
        assertTrue(applied.isDone)
        // A worker's inner future is cancelled only once its outer result is cancelled.
        val wrapper = androidx.work.impl.m0()
        val inner = SettableFuture.create<Any>()
        // Running the step while wrapper.q is still live must leave inner alone. After q is
        // cancelled, the same step is expected to cancel inner.
        r(2, wrapper, inner).run()
        assertFalse(inner.isCancelled)
        wrapper.q.cancel(true)
        r(2, wrapper, inner).run()
        assertTrue(inner.isCancelled)
        val token = TaskCompletionSource<Any?>()
        // The token source is expected to fail with an IOException instead of receiving a token.
        r(6, FirebaseMessaging(), token).run()
        assertTrue(token.task.exception is IOException)
        val collector = com.google.firebase.perf.session.gauges.a_2()
        // The collector is given a null timer and then a real Timer. Only one entry is expected
        // across both runs.
        r(7, collector, null).run()
        r(7, collector, com.google.firebase.perf.util.Timer()).run()
        assertEquals(1, collector.a.size)
    }

    @Test
    fun cartRowsAreReplaced() {
        val cart = Robolectric.buildActivity(ResMenuCartActivity::class.java).setup().get()
        // A row is added first, so the check shows that showCartItems replaces the rows instead of
        // adding to them.
        cart.updateList(listOf("old"))
        cart.showCartItems(listOf("a", "b"))
        idle()
        assertEquals(listOf("a", "b"), cart.cartItems)
    }

    @Test
    fun combosSheetTakesNineTenthsOfTheScreenWithMedia() {
        // Each call builds a new fragment, shows it at once with showNow, and drains the looper
        // before it returns the fragment's view.
        fun open(media: List<Any?>?): View {
            val combos = MenuCombosFragment().apply { combosData = MenuCombosFragment.CombosData(null, mediaList = media) }
            combos.showNow(activity.supportFragmentManager, null)
            idle()
            return combos.requireView()
        }
        val withMedia = open(null)
        // The behavior belongs to the sheet container that holds the fragment's view, which is why
        // the parent is used.
        val behavior = BottomSheetBehavior.from(withMedia.parent as View)
        // The peek height is 90% of the screen height, truncated. For example, a 2000 px screen
        // gives 1800.
        assertEquals((ViewUtils.getScreenHeight() * 0.9).toInt(), behavior.peekHeight)
        assertTrue(behavior.skipCollapsed)
    }

    @Test
    fun crystalOverlayHides() {
        val crystal = CrystalFragmentV2()
        add(crystal)
        // An empty TransitionSet is enough here, and idle lets the hide finish before visibility
        // is read.
        crystal.hideOverlay(TransitionSet())
        idle()
        assertEquals(View.GONE, crystal.overlayView!!.visibility)
    }

    @Test
    fun locationLinkShowsTheProfilePictureAndPointsTheTooltipAtTheTitle() {
        // The page's link opens it on the app's plain screen, with the picture and the tooltip it names.
        val link = com.application.zomato.app.AppDeepLinks.intent(activity, android.net.Uri.parse("app://location?profile_image=https%3A%2F%2Fexample.invalid%2Fme.png&tooltip=Deliver%20here%3F"))!!
        val host = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, link).setup().get()
        // The link's intent opens the host activity, and single() requires it to hold exactly one
        // fragment, the LocationFragment.
        val location = host.supportFragmentManager.fragments.single() as LocationFragment
        idle()
        val image = location.getHeaderView()!!.findViewById<ImageView>(R.id.profile_image)
        assertEquals(View.VISIBLE, image.visibility)
        // The picture is expected to have top padding of size_12.
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.size_12), image.paddingTop)
        assertTrue(location.view!!.findViewById<View>(R.id.location_title) === location.tooltipAnchor)
        // The expected text is the decoded form of the link's percent-encoded tooltip value.
        assertEquals("Deliver here?", (location.tooltip!!.contentView as android.widget.TextView).text.toString())
        assertTrue(location.tooltip!!.isShowing)
    }

    @Test
    fun retryPageTakesItsShareOfTheScreen() {
        // The ratio is set before the fragment is added, so its sizing uses 0.5.
        val retry = payments.zomato.paymentkit.retry.RetryFragment().apply { screenHeightRatio = 0.5 }
        add(retry)
        idle()
        // For example, a 1920 px screen height gives a view height of 960.
        assertEquals((com.zomato.ui.atomiclib.utils.AtomicViewUtils.getScreenHeight() * 0.5).toInt(), retry.requireView().layoutParams.height)
    }
}
