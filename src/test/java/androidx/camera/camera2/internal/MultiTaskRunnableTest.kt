/*
 * Robolectric tests for a MultiTaskRunnable step on the camera implementation and for two views:
 * coupon tracking in the top fragment and styling of the type-7 tab snippet. Each test builds its
 * object, triggers one call, drains the main looper where views post work, and then checks the
 * logged state or the view colours.
 */
package androidx.camera.camera2.internal

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.TextView
import androidx.camera.core.impl.SessionConfig
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.analytics.OrderingTracker
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetItemDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiTaskRunnableTest {

    @Test
    fun useCaseBecomesActiveAndTheSessionIsRebuilt() {
        val camera = Camera2CameraImpl()
        val config = SessionConfig()
        // Step 0 with a use case name and config must log the ACTIVE line and store the config
        // under that name. It must then rebuild the session exactly once.
        MultiTaskRunnable(camera, 0, "preview", config).run()
        assertEquals(listOf("Use case preview ACTIVE"), camera.log)
        // c is expected true and a is expected to hold the same config after the run.
        assertTrue(camera.mUseCaseAttachState.mAttachedUseCasesToInfoMap["preview"]!!.c)
        assertEquals(config, camera.mUseCaseAttachState.mAttachedUseCasesToInfoMap["preview"]!!.a)
        assertEquals(1, camera.sessionConfigUpdates)
    }

    @Test
    fun shownCouponTracksTheShareOutsideTheMapBandAndAZeroSizeCouponGivesMinusOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CrystalTopFragmentV2()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The map camera value is set before any coupon is shown, so it is in place when the
        // tracking values are computed.
        fragment.viewModel!!.getMapCameraLiveData().value = 400
        val coupon = OfferSnippetData().apply {
            snippetId = "c1"
            // The coupon's left edge sits 80 px from the screen's right edge, so part of it lies
            // beyond the screen width.
            setBounds(AtomicViewUtils.getScreenWidth() - 80f, 1100f, 200, 250, 50)
        }
        fragment.onCouponShown(coupon, Point(0, 1000))
        // This coupon never gets bounds, so it has zero size, and the tracked value must be -1.0.
        fragment.onCouponShown(OfferSnippetData().apply { snippetId = "c2" }, Point(0, 1000))
        shadowOf(Looper.getMainLooper()).idle()
        // OrderingTracker.events is a shared list of (name, arguments) pairs. Filtering by name
        // and taking the last two ignores events from other code.
        val events = OrderingTracker.events.filter { it.first == "O2CrystalCouponsInSafeAreaEvent" }.map { it.second }
        // The expected share is 52000 of 60000 as a percentage, about 86.67. It is computed in
        // Float so its toString matches the tracked text exactly.
        assertEquals(listOf(listOf("c1", (52000f / 60000f * 100).toString()), listOf("c2", "-1.0")), events.takeLast(2))
    }

    @Test
    fun tabsAreStyledForTheirSelection() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = ZTabSnippetType7(activity)
        activity.setContentView(tabs)
        val tag = TagData(tagColorData = ColorData(hex = "#112233"))
        // The first tab is selected and the second is not; both use the same tag colour.
        tabs.setData(TabSnippetDataType7(listOf(
            TabSnippetItemDataType7(null, true, tag, null),
            TabSnippetItemDataType7(null, false, tag, null),
        ), TabSnippetDataType7.TabConfig(ColorData(hex = "#FF0000"), null)))
        // The tab views apply their styles through posted work, so the looper is drained before
        // colours are read.
        shadowOf(Looper.getMainLooper()).idle()
        val selected = tabs.getChildAt(0)
        val unselected = tabs.getChildAt(1)
        // The selected title takes the config's colour, #FF0000, which equals Color.RED.
        assertEquals(Color.RED, selected.findViewById<TextView>(R.id.title).currentTextColor)
        assertEquals(activity.getColor(R.color.sushi_grey_900), unselected.findViewById<TextView>(R.id.title).currentTextColor)
        // Only the selected tag is filled with the tag colour #112233.
        assertEquals(Color.parseColor("#112233"), (selected.findViewById<ZTag>(R.id.tag).background as GradientDrawable).color!!.defaultColor)
        // -1 is the ARGB int for opaque white, the fill expected for the unselected tag.
        assertEquals(-1, (unselected.findViewById<ZTag>(R.id.tag).background as GradientDrawable).color!!.defaultColor)
        assertEquals(activity.getColor(R.color.sushi_green_600), unselected.findViewById<ZTag>(R.id.tag).currentTextColor)
    }
}
