/*
 * Collects Robolectric checks on screens and helpers driven from the main looper. They cover a
 * lobby fragment's fade-in and progress, views and sheets given settings before layout, and video
 * view models gaining a player. TargetRunnable is also given several kinds of object with
 * different second arguments. Most tests build a host AppCompatActivity, attach views or
 * fragments, then idle the main looper so posted work runs before the asserts. The TargetRunnable
 * cases expect different effects depending on what it is handed: an error, a holder of callback
 * lists, or a video view model with or without a fragment manager.
 */
package androidx.camera.core

import android.os.Looper
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import androidx.appcompat.app.AppCompatActivity
import com.clevertap.android.sdk.variables.a_2
import com.clevertap.android.sdk.variables.callbacks.VariablesChangedCallback
import com.google.firebase.crashlytics.f_2
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TargetRunnableTest {

    @Test
    fun lobbyFadesInWhileItsBarFills() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val lobby = HCLobbyFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, lobby).commitNow()
        // Three seconds of looper time lets the fade and the bar both reach their final values.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, lobby.lobbyContainer!!.visibility)
        assertEquals(1f, lobby.lobbyContainer!!.alpha, 0f)
        assertEquals(100, lobby.progressBar!!.progress)
    }

    @Test
    fun viewsApplyWhatWasAskedBeforeLayout() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each view gets its setting before it is attached, so the asserts show the setting
        // survives the later layout.
        val accordion = AccordionType12Snippet(host).apply { expand(false) }
        val snippet = ZImageTextSnippetType3(host).apply { setSubtitleLines(4) }
        val gallery = CarouselGalleryView(host).apply { showItem(3) }
        val indicator = AnimatedDotDashPagerIndicator(host).apply { bgColor = Color.RED }
        // The indicator is added at 40 by 24 pixels; the 12 pixel corner radius expected below
        // equals half of that height.
        host.setContentView(LinearLayout(host).apply { addView(accordion); addView(snippet); addView(gallery); addView(indicator, 40, 24) })
        val sheetHost = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java,
            com.application.zomato.app.FragmentHostActivity.intent(host, InputTextBottomSheet::class.java)).setup().get()
        val sheet = sheetHost.supportFragmentManager.findFragmentByTag(InputTextBottomSheet::class.java.name) as InputTextBottomSheet
        val cart = CartFullPageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, cart).commitNow()
        // A single idle runs the work posted by all the views and both fragments before any
        // assert.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, accordion.bodyView.visibility)
        assertEquals(4, snippet.subtitleView.maxLines)
        assertEquals(3, gallery.currentItem)
        assertEquals(12f, (indicator.background as GradientDrawable).cornerRadius, 0f)
        assertTrue(sheet.inputViewHolder!!.inputField.hasFocus())
        // The sheet peeks at its own height, held under its share of the screen.
        val content = sheet.requireView()
        assertTrue(content.layoutParams.height >= 0)
        assertEquals(content.layoutParams.height, com.google.android.material.bottomsheet.BottomSheetBehavior.from(content.parent as View).peekHeight)
        // The cart header is expected to be padded by exactly the status bar height.
        assertEquals(ViewUtils.getStatusBarHeight(), cart.getHeaderContainer()!!.paddingTop)
    }

    @Test
    fun boundVideoGetsItsPlayerAndPlays() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Compare videoGetsAPlayerOnlyWithAHost, where a view model without a fragment manager
        // gets no player.
        val video = BaseVideoVM(fragmentManager = host.supportFragmentManager)
        video.setData(BaseVideoData("https://example.com/a.mp4"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(video.playerHelper!!.isPlaying())
    }

    @Test
    fun nonFatalErrorsAreReportedButLookupFailuresAreNot() {
        // The list is shared state, so it is cleared first to count only this test's reports.
        val reported = f_2.a().a.g.nonFatals
        reported.clear()
        TargetRunnable(UnknownHostException("offline"), 12).run()
        // A null error must report nothing either; only the IllegalStateException may end up in
        // the list.
        TargetRunnable(null, 12).run()
        val error = IllegalStateException("bad")
        TargetRunnable(error, 12).run()
        assertEquals(listOf<Throwable>(error), reported)
    }

    @Test
    fun variableCallbacksRunAndOneTimeOnesAreDropped() {
        var calls = 0
        val variables = a_2()
        val callback = object : VariablesChangedCallback() {
            override fun variablesChanged() { calls++ }
        }
        // The callback is added to both b and c, so 3 calls means it ran twice on the first run
        // and once on the second.
        variables.b.add(callback)
        variables.c.add(callback)
        TargetRunnable(variables, 4).run()
        TargetRunnable(variables, 4).run()
        assertEquals(3, calls)
        assertTrue(variables.c.isEmpty())
    }

    @Test
    fun videoGetsAPlayerOnlyWithAHost() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val orphan = BaseVideoVM(BaseVideoData("https://example.com/a.mp4"))
        // Without a fragment manager, no player is expected after the run.
        TargetRunnable(orphan, 99).run()
        assertNull(orphan.playerHelper)
        val video = BaseVideoVM(BaseVideoData("https://example.com/a.mp4"), host.supportFragmentManager)
        TargetRunnable(video, 99).run()
        assertNotNull(video.playerHelper)
    }
}
