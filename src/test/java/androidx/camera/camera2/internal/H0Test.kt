/*
 * Robolectric tests that build real activities, views and view models, or call h0's run on
 * hand-built targets, then check what changed. Most Android work here is posted to the paused main
 * looper, so each test calls idle after setup or after a call before it asserts anything. Link
 * routing is checked through the intents the router starts. Several tests build h0 from a target
 * and an int, call run on it, and inspect the target's fields afterwards.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17Snippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H0Test {

    /**
     * Runs every task queued on the paused main looper, such as posted layout steps and finish
     * calls; without it those tasks would not have run when the asserts read state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun deepLinkGoesHomeAndTheScratchCardTakesItsReferenceSize() {
        // Builds the router from an ACTION_VIEW intent for the link, idles, requires that the
        // router has finished itself, and takes the intent it started from the shadow's queue.
        fun route(url: String): Intent {
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
            idle()
            assertTrue(router.isFinishing)
            return shadowOf(router).nextStartedActivity
        }
        val next = route("zomato://offers/1")
        // A link with a path opens the home screen and passes the whole link on as the intent's
        // data.
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals(Uri.parse("zomato://offers/1"), next.data)
        // An opened link reaches the router, which opens the screen the link names; a page opens on the plain screen with the link's query.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://nps"))
        // Resolving a bare VIEW intent shows that the manifest sends such links to the router; the
        // !! fails the test if no activity resolves.
        assertEquals(DeepLinkRouter::class.java.name, org.robolectric.RuntimeEnvironment.getApplication().packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        assertEquals(com.application.zomato.npsreview.NpsReviewActivity::class.java.name, route("zomato://nps").component?.className)
        val page = route("zomato://gold_web?url=https://gold.example")
        // The started intent names the fragment by class name in its fragment extra, and the
        // query's url value arrives under the same key inside the args bundle.
        assertEquals(com.application.zomato.red.webview.GoldWebViewFragment::class.java.name, page.getStringExtra("fragment"))
        assertEquals("https://gold.example", page.getBundleExtra("args")!!.getString("url"))

        // visible() attaches the window so the views get measured and laid out when the looper
        // idles.
        val card = Robolectric.buildActivity(DetailedScratchCardActivityV2::class.java).setup().visible().get()
        idle()
        // Requiring a nonzero width first keeps the two equality checks from passing when both
        // sizes are still zero.
        assertTrue(card.binding.sizeReferenceView.width > 0)
        assertEquals(card.binding.sizeReferenceView.width, card.binding.resizedView.layoutParams.width)
        assertEquals(card.binding.sizeReferenceView.height, card.binding.resizedView.layoutParams.height)
    }

    @Test
    fun snippetsApplyTheirTagAndHeightOnceLaidOut() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val tags = ZTagLayout5(activity)
        val snippet = ImageTextType17Snippet(activity)
        // Both views sit in the visible activity's content, so they are measured and laid out on
        // the next idle.
        activity.setContentView(android.widget.LinearLayout(activity).apply { addView(tags); addView(snippet) })
        tags.setData(ZTagLayout5Data(TagData(tagText = TextData("New"))))
        snippet.setData(ImageTextSnippetDataType17(TextData("Title")))
        // The data is set before layout, so this idle runs the layout pass and whatever the two
        // setData calls posted.
        idle()
        assertEquals("New", tags.tagView.text.toString())
        assertEquals(View.VISIBLE, tags.tagView.visibility)
        assertEquals(snippet.contentView.height, snippet.layoutParams.height)
    }

    @Test
    fun curationFilterOnlyWithACuratorModel() {
        // With no menu loaded, the update leaves curationFilter at null; the later steps load an
        // empty ZMenuInfo and repeat the same call.
        val viewModel = MenuFragmentViewModelImpl(MenuRepository())
        viewModel.onCurationSourceFilterUpdated()
        idle()
        assertEquals(null, viewModel.curationFilter.value)
        // observeForever gives rvItemsLiveData an active observer without a lifecycle owner,
        // before the menu is loaded.
        viewModel.rvItemsLiveData.observeForever {}
        viewModel.menuRepository.onMenuLoaded(com.library.zomato.ordering.data.ZMenuInfo())
        viewModel.onCurationSourceFilterUpdated()
        idle()
        assertEquals(true, viewModel.curationFilter.value)
        // Each tracked event is a pair, and its first part is the event name.
        assertEquals("curation_source_filter_update", OrderingTracker.events.last().first)
    }

    /**
     * Counts back presses and does not call super, so the activity stays open and the test can see
     * how many presses a single run causes.
     */
    class CountingSearch : LocationSearchActivity() {
        var backPresses = 0
        override fun onBackPressed() { backPresses++ }
    }

    @Test
    fun searchBackCascadePressesBackOnce() {
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        // The starter config reaches the activity as intent extras built by
        // StarterConfigUtils.toBundle.
        val activity = Robolectric.buildActivity(CountingSearch::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        activity.binding.dismissPanel.visibility = View.VISIBLE
        activity.binding.dismissOverlay.visibility = View.VISIBLE
        // Both the panel and the overlay are visible, yet the test expects one back press, with
        // pendingDismiss set afterwards.
        h0(activity, 12).run()
        assertEquals(1, activity.backPresses)
        assertTrue(activity.pendingDismiss)
    }

    @Test
    fun cameraReopenOnlyWhileReopeningAndNotCancelled() {
        val camera = Camera2CameraImpl()
        val callback = Camera2CameraImpl.e_2(camera)
        // With b set to true, the run records no reopen, even though the state is not REOPENING.
        val cancelled = Camera2CameraImpl.e_2.b_2(callback).apply { b = true }
        h0(cancelled, 0).run()
        assertTrue(camera.reopens.isEmpty())
        // Without b and outside the REOPENING state, the run throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { h0(Camera2CameraImpl.e_2.b_2(callback), 0).run() }
        camera.mState = Camera2CameraImpl.InternalState.REOPENING
        h0(Camera2CameraImpl.e_2.b_2(callback), 0).run()
        callback.forceExclusive = true
        h0(Camera2CameraImpl.e_2.b_2(callback), 0).run()
        // Two runs in the REOPENING state record one entry each, in order; the second entry comes
        // after forceExclusive was set.
        assertEquals(listOf("G true", "F true"), camera.reopens)
    }

    @Test
    fun scheduledTaskFiresUnlessCancelledAndAlwaysLetsGo() {
        // The task gets a handle e and a non-null d before the first run.
        val task = io.grpc.internal.i_2().apply { e = io.grpc.internal.i_2.Handle(); d = Any() }
        h0(task, 16).run()
        task.e.a.c = true
        // d is set again before the second run, so the final null check shows that this run clears
        // d as well, even though it does not fire.
        task.d = Any()
        h0(task, 16).run()
        assertEquals(1, task.e.fired)
        assertEquals(null, task.d)
        assertFalse(task.e.a.b)
    }
}
