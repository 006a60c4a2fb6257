/*
 * Robolectric tests that call c0 with varying first arguments over camera, ExoPlayer, fragment and
 * view targets, then check the effect on each target; some targets are run more than once to probe
 * repeated calls. Screen tests share one AppCompatActivity per test instance. They advance the
 * paused main looper with idle(), or with idleFor for timed work, before reading views, because
 * posted tasks and animations only run when the looper moves.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraCaptureSession
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.SurfaceRequest
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.google.android.exoplayer2.extractor.o
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.SettableFuture
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class C0Test {

    /**
     * JUnit builds a fresh test instance for every test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs every main-looper task due now, but none that are delayed into the future.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun cameraStepsAttachUseCasesForwardTheEmptyQueueAndDropTheReleasedRequest() {
        // useCount starts at 1 so the later check can show it dropped to 0 after the run.
        val camera = Camera2CameraImpl().apply { mCameraControlInternal.useCount = 1 }
        c0(0, camera, listOf("preview")).run()
        assertEquals(listOf<Any>("preview"), camera.attached)
        assertEquals(0, camera.mCameraControlInternal.useCount)

        var emptied: CameraCaptureSession? = null
        val callback = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {}
            override fun onConfigureFailed(session: CameraCaptureSession) {}
            override fun onCaptureQueueEmpty(session: CameraCaptureSession) { emptied = session }
        }
        // A bare shadow instance is enough here; assertSame then checks that this exact session
        // object reaches onCaptureQueueEmpty.
        val session = Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl") as CameraCaptureSession
        c0(1, androidx.camera.camera2.internal.compat.i_2.c_2(callback), session).run()
        assertSame(session, emptied)

        val request = SurfaceRequest()
        var notInUse = 0
        val impl = androidx.camera.view.g0().apply { h = request; g = SettableFuture.create<Any>(); l = androidx.camera.view.s { notInUse++ } }
        // A SurfaceRequest other than the one held in h must leave h untouched.
        c0(2, impl, SurfaceRequest()).run()
        assertSame(request, impl.h)
        c0(2, impl, request).run()
        assertNull(impl.h)
        assertNull(impl.g)
        assertNull(impl.l)
        // The third run happens with h, g and l already null, so it must not reach the listener
        // again; notInUse stays at 1 from the second run.
        c0(2, impl, request).run()
        assertEquals(1, notInUse)

        val issueDate = TextView(activity)
        // The text is expected to be set verbatim, with no reformatting of the slash-separated
        // value.
        c0(5, issueDate, "08/24").run()
        assertEquals("08/24", issueDate.text.toString())
    }

    @Test
    fun aSeekMapOfUnknownLengthMakesTheProgressivePeriodLive() {
        val period = com.google.android.exoplayer2.source.b0().apply { g = com.google.android.exoplayer2.source.c0() }
        // Per the test's name this map's length is unknown; the assertions below expect A, v and
        // the c0 source's live flag to be set, with B equal to 7.
        val unknown = o.b_2(-9223372036854775807L)
        c0(4, period, unknown).run()
        assertTrue(period.A)
        assertEquals(7, period.B)
        assertTrue((period.g as com.google.android.exoplayer2.source.c0).live)
        assertTrue(period.v)
        // Stream metadata (r) swaps the extractor's map for an unseekable one; a known length is never live.
        val known = object : o {
            override fun i() = 5_000_000L
            override fun d() = true
        }
        val withMetadata = com.google.android.exoplayer2.source.b0().apply { g = com.google.android.exoplayer2.source.c0(); r = Any(); F = true }
        c0(4, withMetadata, known).run()
        assertTrue(withMetadata.y is o.b_2)
        // The length still comes through from i() into z, even though y is no longer the map that
        // was passed in.
        assertEquals(5_000_000L, withMetadata.z)
        assertFalse(withMetadata.A)
        // With a known length the result flips: A is false, B is 1 and the source is seekable
        // rather than live.
        assertEquals(1, withMetadata.B)
        assertTrue((withMetadata.g as com.google.android.exoplayer2.source.c0).seekable)
    }

    @Test
    fun theOnboardingResultEnablesOrDisablesItsFirstButton() {
        // The fake server answers with exactly one button_item_renderer row, so the adapter's
        // first item is the ZButtonItemRendererData read below.
        val server = com.application.zomato.app.serveApi("""{"items":[{"type":"button_item_renderer","snippetData":{"zButtonItemData":{"buttonData":{"text":"Continue"}}}}]}""")
        val fragment = ZFEOnboardingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The server is shut down only after the adapter is filled, so the fragment's fetch cannot
        // fail part-way.
        com.application.zomato.app.awaitMain { fragment.adapter!!.items.isNotEmpty() }
        server.shutdown()
        val row = fragment.adapter!!.items[0] as ZButtonItemRendererData
        @Suppress("DEPRECATION")
        fragment.onActivityResult(1, 0, Intent().putExtra(ZFEOnboardingFragment.EXTRA_BUTTON_ENABLED, false))
        idle()
        // The list is taken to be the root's fourth child. Measuring and laying it out by hand
        // makes the layout manager create row 0, so findViewByPosition can return it.
        val list = fragment.view!!.let { (it as android.view.ViewGroup).getChildAt(3) as androidx.recyclerview.widget.RecyclerView }
        list.measure(0, 0); list.layout(0, 0, 320, 400)
        assertFalse(list.layoutManager!!.findViewByPosition(0)!!.isEnabled)
        // No result data leaves the flag unset, and the button enabled.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(1, 0, null)
        idle()
        list.measure(0, 0); list.layout(0, 0, 320, 400)
        assertNull(row.zButtonItemData!!.enabledState)
        assertTrue(list.layoutManager!!.findViewByPosition(0)!!.isEnabled)
    }

    @Test
    fun theCartSheetPeeksAtItsContentHeight() {
        val cart = GenericCartFragment()
        cart.adapter!!.setData(listOf(ZButtonItemRendererData(ZButtonItemData(ButtonData(text = "Pay")))))
        cart.show(activity.supportFragmentManager, "cart")
        idle()
        // The extra 400 ms lets delayed work posted while the sheet opens run before any heights
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val binding = cart.binding!!
        val row = binding.cartRecyclerView.layoutManager!!.findViewByPosition(0)!!
        // The expected peek height is header + the first row + footer + the list's top and bottom
        // padding; with one row this is the whole content.
        val content = binding.headerContainer.measuredHeight + row.measuredHeight + binding.footerContainer.measuredHeight +
            binding.cartRecyclerView.paddingTop + binding.cartRecyclerView.paddingBottom
        // The content must be above zero and below 95% of the screen height, the range in which
        // the peek height is expected to equal it exactly.
        assertTrue(content > 0 && content < AtomicViewUtils.getScreenHeight() * 0.95f)
        val behavior = BottomSheetBehavior.from(cart.requireView().parent as android.view.View)
        assertEquals(content, behavior.peekHeight)
        // Opened by its link, on the app's plain screen, a tap on the stepper's row counts, except on a binary stepper at zero.
        val link = com.application.zomato.app.AppDeepLinks.intent(activity, android.net.Uri.parse("app://generic_cart"))!!
        val host = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, link).setup().get()
        idle()
        // single() fails unless the link opened exactly one fragment in the host.
        val stepper = (host.supportFragmentManager.fragments.single() as GenericCartFragment).stepper!!
        stepper.stepperType = com.zomato.ui.atomiclib.molecules.ZStepperV3.StepperType.BINARY
        (stepper.parent as android.view.View).performClick()
        assertEquals(0, stepper.count)
        stepper.stepperType = com.zomato.ui.atomiclib.molecules.ZStepperV3.StepperType.NORMAL
        (stepper.parent as android.view.View).performClick()
        assertEquals(1, stepper.count)
    }

    @Test
    fun theType44SnippetSwitchesItsColourOrResets() {
        // The home's list shows the snippet and hands it its data.
        val switch = ColorSwitchData(ColorData(hex = "#FF0000"), ColorData(hex = "#0000FF"))
        val list = com.zomato.ui.lib.utils.rv.viewrenderer.homeList(ZV2ImageTextSnippetDataType44(ContainerAnimationData(switch)))
        val snippet = com.zomato.ui.lib.utils.rv.viewrenderer.rowView(list, 0) as ZV2ImageTextSnippetType44
        idle()
        // 2100 ms lets the colour switch run to its end, after which the background holds the
        // second colour and colorAnimator has been cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        // 0xFF0000FF is the second colour, #0000FF, at full alpha.
        assertEquals(0xFF0000FF.toInt(), (snippet.background as ColorDrawable).color)
        assertNull(snippet.colorAnimator)
        // Data that is no colour switch resets the snippet.
        snippet.setData(ZV2ImageTextSnippetDataType44(ContainerAnimationData("pulse")))
        idle()
        // Here reset means the background is removed altogether, not set back to the first colour.
        assertNull(snippet.background)
    }
}
