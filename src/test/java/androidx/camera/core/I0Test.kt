/*
 * Robolectric tests for layout-driven and posted work across several screens, and for how tracked
 * events are queued. Each test gets a visible FragmentActivity. add() commits a fragment into its
 * content view and drains the main looper, so layout and posted steps have run before the
 * assertions. Some tests set sizes before draining so that layout uses them. The event tests read
 * the tracking library's payload and batch queues directly.
 */
package androidx.camera.core

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.google.android.exoplayer2.ui.h_2
import com.google.firebase.messaging.RemoteMessage
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.ordering.menucart.gold.views.ValueAnimatorUtil
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.MultiAutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class I0Test {

    /**
     * visible() attaches the window, so views are measured and laid out when the looper drains.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()

    private fun <T : Fragment> add(fragment: T): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Drains only tasks already due, so delayed ones still wait.
        ShadowLooper.idleMainLooper()
        return fragment
    }

    @Test
    fun brandReferralContentEndsAboveItsBottomBarWhichShowsOnlyWithButtons() {
        val page = Robolectric.buildActivity(BrandReferralActivity::class.java).setup().visible().get()
        // Page data with empty content is posted before the content fragment is looked up by its
        // tag.
        page.viewModel!!.pageLiveData.value = BrandReferralResponse(pageContentData = com.application.zomato.brandreferral.repo.BrandReferralPageContent())
        val fragment = page.supportFragmentManager.findFragmentByTag(BrandReferralActivity.CONTENT_TAG) as BrandReferralFragment
        // A 60-pixel-tall child is added to the container; after layout the bar shows and the
        // content's bottom padding equals that 60.
        fragment.containerLayout!!.addView(FrameLayout(page), FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 60))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, fragment.bottomBarView!!.visibility)
        assertEquals(60, fragment.contentView!!.paddingBottom)

        // A fragment with no page data and no added child keeps the bar gone and the padding at 0.
        val empty = add(BrandReferralFragment())
        assertEquals(View.GONE, empty.bottomBarView!!.visibility)
        assertEquals(0, empty.contentView!!.paddingBottom)
    }

    @Test
    fun postedStepsRunOnTheirOwners() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ResMenuCartActivity::class.java)
            .putExtra(ResMenuCartActivity.PENDING_ACTION, ActionItemData("deeplink", "zomato://menu"))
        val cart = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("zomato://menu", shadowOf(cart).nextStartedActivity.dataString)

        val util = ValueAnimatorUtil(View(activity).also { activity.setContentView(it) })
        var finished = false
        util.listener = object : ValueAnimatorUtil.Listener {
            override fun onFinished() { finished = true }
        }
        // A 10 ms animator; draining one second of clock is enough for it to end and call
        // onFinished.
        util.start(ValueAnimator.ofFloat(0f, 1f).setDuration(10))
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(finished)

        val stories = add(MenuStoriesFragment())
        val progress = (stories.storyAnimator as android.animation.ObjectAnimator).target as View
        // Either the story animator is running or it has already set its target's scaleX to 1.
        assertTrue(stories.storyAnimator!!.isStarted || progress.scaleX == 1f)

        val field = MultiAutoCompleteTextView(activity).apply {
            setTokenizer(android.widget.MultiAutoCompleteTextView.CommaTokenizer())
            setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("pizza", "pasta")))
            // Threshold 1 lets the single letter already typed query the adapter, so both entries
            // match.
            threshold = 1
            setText("p")
        }
        activity.setContentView(field)
        // Focus plus a drained looper is expected to open the suggestions popup.
        field.requestFocus()
        ShadowLooper.idleMainLooper()
        assertTrue(field.isPopupShowing)

        val camera = n1()
        // Each target is checked for its own effect after one run: the camera's counter reaches 1
        // and the controls end up GONE.
        i0(camera, 0).run()
        assertEquals(1, camera.runs)
        val controls = h_2(activity)
        i0(controls, 3).run()
        assertEquals(View.GONE, controls.visibility)
    }

    @Test
    fun debugPerfMetricsAreSentAtOnceAndOthersQueued() {
        // The app's start time is measured as the app is created.
        assertTrue((Jumbo.payloadQueue + Jumbo.batchQueue).any { it.eventName == "app_performance_metrics" && it.payload.contains("app_create_time") })
        // Debug metrics are expected in the payload queue at once, while non-debug ones go only to
        // the batch queue, as the next three checks show.
        AppPerfMetric("cold_start", 900, isDebug = true).track()
        AppPerfMetric("warm_start", 300, isDebug = false).track()
        assertTrue(Jumbo.payloadQueue.any { it.eventName == "app_performance_metrics" && it.payload.contains("cold_start") })
        assertFalse(Jumbo.payloadQueue.any { it.payload.contains("warm_start") })
        assertTrue(Jumbo.batchQueue.any { it.eventName == "app_performance_metrics" && it.payload.contains("warm_start") })
    }

    @Test
    fun stickyTabsHeightIsTakenOnceLaidOut() {
        val tab = MenuTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Set before the looper drains, so the first layout measures at least 48 pixels.
        tab.stickyTabSnippetType5.minimumHeight = 48
        ShadowLooper.idleMainLooper()
        val height = tab.stickyTabSnippetType5.measuredHeight
        assertTrue(height >= 48)
        // Both the stored tab height and the expand helper's expanded height must equal the
        // measured height.
        assertEquals(height, tab.stickyTabHeight)
        assertEquals(height, tab.expandCollapseViewUtil!!.expandedHeight)
    }

    @Test
    fun crystalTitleIsCentredBetweenItsIcons() {
        val crystal = CrystalFragmentV2()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, crystal).commitNow()
        // Widths are set before layout, and the end icons are the wider at 60 against 40.
        crystal.startIconView!!.layoutParams.width = 40
        crystal.endIconsView!!.layoutParams.width = 60
        ShadowLooper.idleMainLooper()
        val res = activity.resources
        val mini = res.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_mini)
        // Both sides take the wider icon plus base and mini spacing; with base 8 and mini 4 that
        // is 60 + 8 + 4 = 72 each side, which keeps the title centred.
        val side = 60 + res.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_base) + mini
        assertEquals(side, crystal.titleView!!.paddingLeft)
        assertEquals(side, crystal.titleView!!.paddingRight)
        // The title layout's left margin is expected to match the same side value.
        assertEquals(side, (crystal.titleLayout!!.layoutParams as FrameLayout.LayoutParams).leftMargin)
    }

    @Test
    fun receivedPushIsTrackedWithItsData() {
        // The message's data is expected to appear in the tracked event's payload, found by its
        // value "c42".
        i0(RemoteMessage(mapOf("campaign" to "c42")), 9).run()
        assertTrue(Jumbo.payloadQueue.any { it.eventName == "NOTIFICATION_RECIEVED_IN_SERVICE" && it.payload.contains("c42") })
    }
}
