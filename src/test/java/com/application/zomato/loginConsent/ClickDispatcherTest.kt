/*
 * Exercises click handling under Robolectric on the login consent button, the leaderboard page's
 * header icon, header button and content, and on a set of snippet views whose taps are routed to
 * their interaction callbacks. Each test builds the view or activity, performs clicks and reads
 * the results back through activity shadows, shared tracker lists or values recorded by the
 * callbacks. The leaderboard test depends on the order of the queued responses and of the requests
 * taken from the local server, so its steps must stay in sequence.
 */
package com.application.zomato.loginConsent

import android.content.Intent
import android.os.Looper
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.menucart.gold.views.GoldView
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackItemRateVH
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun acceptingConsentShowsTheLoaderTracksAndRunsTheAction() {
        val activity = Robolectric.buildActivity(LoginConsentActivity::class.java).setup().get()
        activity.consentButton.setButtonData(ButtonData(text = "I agree", clickAction = ActionItemData("deeplink", "zomato://home")))
        // The tracker's event list is shared, so it is emptied here; single() below then fails if
        // there are zero or several tap events.
        OrderingTracker.events.clear()
        activity.consentButton.performClick()
        assertEquals(View.VISIBLE, activity.loaderView.visibility)
        // While the loader shows, the button's text is cleared.
        assertEquals("", activity.consentButton.text.toString())
        assertEquals("tap", OrderingTracker.events.single().first)
        assertEquals("I agree", OrderingTracker.events.single().second[0])
        // The deeplink action leaves as an ACTION_VIEW intent with the link as its data, and the
        // activity's shadow records it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("zomato://home", started.dataString)
    }

    @Test
    fun theLeaderboardLinkOpensABoardThatATapOnItsContentLeaves() {
        // Served headers: the icon reloads from its endpoint, the button opens its link.
        val server = com.application.zomato.app.serveApi("""{"topHeader":{"rightIcon":{"click_action":{"type":"api_call_on_tap","data":{"url":"board/weekly","postParams":"week=2"}}}},
            "header":{"rightButton":{"clickAction":{"type":"deeplink","data":"zomato://rules"}}}}""", "{}", "{}")
        // The page's first request takes the first queued body, whose headers hold the icon and
        // button actions used below.
        val board = com.application.zomato.app.openLink<com.library.zomato.ordering.leaderboard.LeaderBoardActivity>("zomato://leaderboard")
        val fragment = board.supportFragmentManager.fragments.single() as com.library.zomato.ordering.leaderboard.LeaderBoardFragment
        // Blocks until the view model's page data is posted, so the first request exists before it
        // is taken.
        com.application.zomato.app.awaitMain { fragment.leaderBoardViewModel().pageLD.value?.data != null }
        assertEquals("/leaderboard?lang=en&app_version=5.1.7", server.takeRequest().path)
        // The icon's api_call_on_tap action posts its postParams as the body to its own url, with
        // the same query appended as on the page load.
        fragment.headerRightIcon!!.performClick()
        val weekly = server.takeRequest()
        assertEquals("/board/weekly?lang=en&app_version=5.1.7" to "week=2", weekly.path to weekly.body.readUtf8())
        // A pull reloads it from there.
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(fragment.requireView()) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh listener is reached above by reflection on SwipeRefreshLayout's private
        // mListener in the fragment's root view. It re-sends the icon's body, so the board now
        // reloads from the icon's url.
        assertEquals("week=2", server.takeRequest().body.readUtf8())
        server.shutdown()
        fragment.headerRightButton!!.performClick()
        assertEquals("zomato://rules", shadowOf(board.application).nextStartedActivity.dataString)
        // The first touchable view under the content frame is tapped, and that tap finishes the
        // board.
        board.findViewById<android.view.View>(android.R.id.content).touchables[0].performClick()
        assertTrue(board.isFinishing)
    }

    @Test
    fun snippetTapsReachTheirHandlers() {
        val heard = mutableListOf<Any?>()
        val instruction = ItemImageInstructionVH(View(context))
        instruction.interaction = object : ItemImageInstructionVH.Interaction {
            override fun onDisabledClicked() { heard += "disabled" }
            override fun onRemoveClicked(data: ItemImageInstructionVH.Data?) { heard += "remove" }
        }
        // With disabled data, an item tap goes to onDisabledClicked; once the data is cleared, the
        // same tap goes to onRemoveClicked.
        instruction.currentData = ItemImageInstructionVH.Data(isEnabled = false)
        instruction.itemView.performClick()
        instruction.currentData = null
        instruction.itemView.performClick()

        val toolbar = TriviaToolbar(context)
        toolbar.interaction = object : TriviaToolbar.Interaction {
            override fun onRightIconClicked(view: View, icon: Any?) { heard += icon }
        }
        toolbar.toolbarData = TriviaToolbar.ToolbarData(listOf("share", "help"))
        // A tap on the toolbar reports only the first icon in toolbarData.
        toolbar.performClick()

        val rate = FeedbackItemRateVH(View(context))
        rate.interaction = object : FeedbackItemRateVH.Interaction {
            override fun onFeedbackItemClicked(data: FeedbackItemRateVH.Data) { heard += data }
        }
        // shouldDisableTap swallows the tap, so only the second Data reaches the callback.
        rate.currentData = FeedbackItemRateVH.Data(isExpandable = true, shouldDisableTap = true)
        rate.itemView.performClick()
        rate.currentData = FeedbackItemRateVH.Data(isExpandable = true)
        rate.itemView.performClick()
        assertEquals(listOf("disabled", "remove", "share", FeedbackItemRateVH.Data(isExpandable = true)), heard)

        val radio = RadioButtonType3Snippet(context)
        radio.performClick()
        // Tapping the snippet itself checks its radio button.
        assertTrue(radio.radioButton.isChecked)

        val gold = GoldView(context)
        // The view is attached to an activity window before the tap. The unlock animation count
        // stays zero right after the click and reaches one once 200 ms of main-looper time have
        // passed.
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().setContentView(gold)
        gold.performClick()
        assertEquals(0, gold.unlockAnimationCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, gold.unlockAnimationCount)

        val interactive = InteractiveSnippetType1(context)
        interactive.performClick()
        assertEquals(1, interactive.rootClicks)
    }
}
