/*
 * Robolectric tests that run DispatchRunnable with varying first arguments over camera, dependency
 * injection, crash reporting, gRPC and screen objects, and check what each run changed. The
 * helpers share one lazily built FragmentActivity per test instance: add() puts fragments into its
 * content view, show() adds bare views at a chosen width, and attach() marks a use case as
 * attached on a camera. Screen tests advance the paused main looper with idle() before reading
 * results, because posted work only runs then.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.os.Looper
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.Camera2CameraImpl.InternalState
import androidx.camera.core.Preview
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.i1
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportImpl
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.firebase.components.LazySet
import com.google.firebase.crashlytics.internal.send.ReportQueue
import com.google.firebase.firestore.remote.GrpcCallProvider
import com.google.firebase.inject.Provider
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import io.grpc.ManagedChannel
import java.time.Duration
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {

    /**
     * lazy means the activity is built only by tests that touch a screen; the camera, set,
     * transport and channel tests never start one.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /**
     * The default of 0 runs only the tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : Fragment> add(fragment: T): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun <T : View> show(view: T, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT): T {
        // The height is always WRAP_CONTENT; only the width can be fixed, and the type9 test fixes
        // it at 1000.
        activity.findViewById<ViewGroup>(android.R.id.content).addView(view, ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }

    private fun attach(camera: Camera2CameraImpl, id: String) {
        // Puts an entry keyed by id into the attach state's map with mAttached true, so the camera
        // counts that use case as attached without a real attach.
        camera.mUseCaseAttachState.mAttachedUseCasesToInfoMap[id] = i1.a_2(SessionConfig()).apply { mAttached = true }
    }

    @Test
    fun detachingUseCasesRebuildsTheSessionOrClosesTheCamera() {
        val camera = Camera2CameraImpl().apply { mState = InternalState.OPENED }
        attach(camera, "preview")
        attach(camera, "capture")
        camera.mCameraControlInternal.mFocusMeteringControl.mPreviewAspectRatio = Rational(4, 3)
        val preview = Camera2CameraImpl.UseCaseInfo("preview", Preview::class.java)
        // preview is passed twice and an id that was never attached is added as well; the single
        // log line naming only preview shows that duplicates and unknown ids are dropped.
        DispatchRunnable(0, camera, listOf(preview, preview, Camera2CameraImpl.UseCaseInfo("unknown", Preview::class.java))).run()
        assertEquals("Use cases [preview] now DETACHED for camera", camera.log.single())
        // Detaching preview must clear the 4:3 preview aspect ratio set above.
        assertNull(camera.mCameraControlInternal.mFocusMeteringControl.mPreviewAspectRatio)
        // capture is still attached, so the session is rebuilt in this order: metering repeating,
        // then zsl, then a new capture session is opened.
        assertEquals(listOf("meteringRepeating", "zsl", "openCaptureSession"), camera.steps)

        camera.steps.clear()
        val session = camera.mCaptureSession
        // Detaching capture, the last attached use case, turns the run toward shutdown: control
        // goes inactive, the capture session is replaced and the state moves to CLOSING.
        DispatchRunnable(0, camera, listOf(Camera2CameraImpl.UseCaseInfo("capture", Any::class.java))).run()
        assertFalse(camera.mCameraControlInternal.active)
        assertTrue(camera.mCaptureSession !== session)
        assertEquals(InternalState.CLOSING, camera.mState)
        assertEquals(listOf("meteringRepeating", "resetCaptureSession", "closeCamera"), camera.steps)

        val reopening = Camera2CameraImpl().apply { mState = InternalState.REOPENING }
        attach(reopening, "preview")
        // With a reopen scheduled, detaching the only use case while REOPENING ends with
        // finishClose and INITIALIZED instead of CLOSING.
        reopening.mStateCallback.mScheduledReopenRunnable = Camera2CameraImpl.e_2.b_2(reopening.mStateCallback)
        DispatchRunnable(0, reopening, listOf(preview)).run()
        assertEquals(InternalState.INITIALIZED, reopening.mState)
        assertEquals("finishClose", reopening.steps.last())
    }

    @Test
    fun lazySetQueuesProvidersUntilReadThenAddsAtOnce() {
        val set = LazySet<Any?>(listOf(Provider { "a" }))
        // Each get() must include every provider added before it: first {a, b}, then {a, b, c}.
        DispatchRunnable(4, set, Provider<Any?> { "b" }).run()
        assertEquals(setOf("a", "b"), set.get())
        DispatchRunnable(4, set, Provider<Any?> { "c" }).run()
        assertEquals(setOf("a", "b", "c"), set.get())
    }

    @Test
    fun crashReportsAreForcedOutAtHighestPriorityAndTheWaiterReleased() {
        val latch = CountDownLatch(1)
        // The latch starts at 1 and must be counted down by the run; the last upload record shows
        // the report went to backend cct at Priority.HIGHEST.
        DispatchRunnable(5, ReportQueue(TransportImpl(TransportContext("cct"))), latch).run()
        val upload = TransportRuntime.getInstance().uploader.uploads.last()
        assertEquals("cct", upload.backendName)
        assertEquals(Priority.HIGHEST, upload.priority)
        assertEquals(0, latch.count)
    }

    @Test
    fun channelStateChangeIsHandledOnTheProvidersQueue() {
        val provider = GrpcCallProvider()
        val channel = object : ManagedChannel() {
            override fun shutdown() = this
            override fun isShutdown() = false
            override fun isTerminated() = false
            override fun shutdownNow() = this
            override fun awaitTermination(timeout: Long, unit: java.util.concurrent.TimeUnit) = true
            override fun <Q, R> newCall(method: io.grpc.MethodDescriptor<Q, R>, options: io.grpc.CallOptions): io.grpc.ClientCall<Q, R> = throw UnsupportedOperationException()
            override fun authority() = "firestore"
        }
        // The run only queues work on the provider's async queue, so channel stays null until that
        // single queued task is run by hand.
        DispatchRunnable(6, provider, channel).run()
        assertNull(provider.channel)
        provider.asyncQueue.queued.single().run()
        assertSame(channel, provider.channel)
    }

    @Test
    fun menuPageOpensItsDeeplinkAndTracksIt() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), ResMenuCartActivity::class.java)
            .putExtra(ResMenuCartActivity.DEEPLINK, "zomato://menu/5")
        val page = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get()
        // idle() lets the page's posted deep link handling run; after that, the next started
        // activity carries the link as its data and the last tracker event is EVENT_DEEPLINK_OPEN.
        idle()
        assertEquals("zomato://menu/5", shadowOf(page).nextStartedActivity.dataString)
        assertEquals("EVENT_DEEPLINK_OPEN", OrderingTracker.events.last().first)
    }

    @Test
    fun screensApplyTheirPostedData() {
        val customisation = add(MenuCustomizationFragment())
        // The tab click and the info text both take effect through posted work, which the single
        // idle() below applies together.
        customisation.onTabClicked(MenuCustomisationTabRvData("sides"))

        val cart = add(GenericCartFragment()).apply { defaultBottomPadding = 10; extraBottomPadding = 6 }
        val info = ZTextView(activity).also { cart.binding!!.root.addView(it) }
        cart.setInfoText(info, "Free delivery")
        idle()

        assertEquals("sides" to "tab", customisation.getCustomisationViewModel()!!.selectedTab.value)
        // Bottom padding = default 10 + the measured info text height + extra 6.
        assertEquals(10 + info.height + 6, cart.binding!!.contentContainer.paddingBottom)
    }

    @Test
    fun trackingPageShowsItsHeaderAndTooltip() {
        val crystal = CrystalFragmentV2().apply { viewModel = CrystalFragmentV2VMImpl("tab") }
        add(crystal)
        val header = HeaderData()
        // Both the header and the tooltip are read only after idle(), since both are applied
        // through posted work.
        crystal.viewModel!!.orderStatusContainerLiveData.value = header
        crystal.showTooltip(TooltipData(TextData("Rider is near")))
        idle()
        assertSame(header, crystal.headerData)
        assertNotNull(crystal.tooltipController)
    }

    @Test
    fun type9SizesItsRightImageFromItsWidth() {
        val snippet = show(CrystalSnippetType9(activity), 1000)
        // aspectRatio 1.5 is width over height.
        snippet.setData(CrystalSnippetDataType9(rightImageData = ImageData(url = "https://example.invalid/i.png", aspectRatio = 1.5f)))
        snippet.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        idle()
        // 300 wide by 200 tall keeps the 1.5 ratio, since 300 / 200 = 1.5, with the width derived
        // from the snippet's 1000 px.
        assertEquals(300, snippet.rightImageView.layoutParams.width)
        assertEquals(200, snippet.rightImageView.layoutParams.height)
    }

    @Test
    fun carouselAdvancesOnePageAtATimeAndWraps() {
        val carousel = show(MultiCarouselView(activity))
        carousel.setItems(listOf("a", "b", "c"))
        // Each pass advances one auto-scroll interval and records the page; with three items the
        // pages run 1, 2 and then wrap to 0.
        val pages = (1..3).map {
            idle(MultiCarouselView.AUTO_SCROLL_INTERVAL)
            carousel.viewPager.currentItem
        }
        assertEquals(listOf(1, 2, 0), pages)
    }

    @Test
    fun overlayAnimationIsShownOverTheList() {
        // The holder takes a plain attached View as its root and null as its second argument.
        val holder = HorizontalListOverlayViewHolder(show(View(activity)), null)
        holder.setOverlayAnimation(AnimationData(url = "https://example.invalid/a.json"))
        idle()
        // The overlay becomes visible only after idle() has run the posted work.
        assertEquals(View.VISIBLE, holder.overlayAnimationView.visibility)
    }
}
