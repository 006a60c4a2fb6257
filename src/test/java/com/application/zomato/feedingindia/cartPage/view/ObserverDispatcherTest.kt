/*
 * Robolectric tests that push values into screens through LiveData, the event bus, served
 * responses or resolved actions, and check that the matching view, activity or listener reacts.
 * Each test builds its own activity, or uses the host helper to get one. Tests that fetch data
 * start a mock server with serveApi, wait on the main looper with awaitMain, read the one recorded
 * request and then shut the server down. The nested ScheduleHost activity implements the cart and
 * review listener interfaces, so the fragments it hosts report back to it.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.CartFragmentTest
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.reviewsFeed.review.display.listeners.ReviewDisplayListener
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.data.BookmarkStatusEvent
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcherTest {

    /**
     * Builds a fresh HomeActivity on every call and adds the fragment to the content root with
     * commitNow, so the fragment's view exists when this returns. The activity is not returned, so
     * callers reach it through the fragment.
     */
    private fun <T : Fragment> host(fragment: T): T {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theFeedingIndiaCartClosesWhenAsked() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val cart = FeedingIndiaCartFragment()
        // show only queues the transaction; idling the looper adds the sheet before dismissLD is
        // set.
        cart.show(activity.supportFragmentManager, "cart")
        ShadowLooper.idleMainLooper()
        cart.dismissLD.value = Unit
        // The dismiss also runs through the looper, so without this second idle isAdded could
        // still be true.
        ShadowLooper.idleMainLooper()
        assertFalse(cart.isAdded)
    }

    @Test
    fun theLinkedLegendsCalendarLoadsItsHeaderWithItsImageAndItsRows() {
        // The served page has an image background, a navigation title and two title_rv rows, and
        // all three texts are checked on screen below.
        val server = com.application.zomato.app.serveApi("""{"header":{"bgMedia":{"type":"image","mediaData":{"url":"https://img/bg.png"}},
            "navigationHeaderData":{"titleData":{"text":"Legends"}}},"results":[{"type":"title_rv","snippetData":{"titleData":{"text":"Hall of fame"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Rising chefs"}}}]}""")
        val host = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://legends_calendar")
        val fragment = host.supportFragmentManager.findFragmentByTag(LegendsCalendarFragment::class.java.name) as LegendsCalendarFragment
        // awaitMain keeps running the main looper until the adapter has rows. The non-null
        // assertion expects the adapter to exist by the first check.
        com.application.zomato.app.awaitMain { fragment.adapter!!.itemCount > 0 }
        // The request path must carry the lang and app_version query parameters exactly as written
        // here.
        assertEquals("/legends_calendar?lang=en&app_version=5.1.7", server.takeRequest().path)
        // Only one request is expected, so the server can stop before the checks on the views that
        // are already bound.
        server.shutdown()
        assertEquals("https://img/bg.png", fragment.bgImageView?.contentDescription)
        // The loading overlay must be gone once content is bound.
        assertEquals(View.GONE, fragment.nitroOverlay!!.visibility)
        com.application.zomato.app.assertShows(fragment.requireView(), "Legends", "Hall of fame", "Rising chefs")
    }

    @Test
    fun theHomeFloatingViewIsAButtonThatRunsItsActionOrAGoldToggle() {
        // The served home's floating view, an animated image, plays its served animation once loaded.
        val server = okhttp3.mockwebserver.MockWebServer().apply {
            // Paths starting with /home get a home response whose floating view points at
            // /fab.json on this same server. Every other path, including that one, gets a minimal
            // animation of 60 frames at 30 fps.
            dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
                override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody(
                    if (request.path!!.startsWith("/home")) """{"floating_view":{"type":"image","data":{"animation":{"url":"${url("/fab.json")}"}}}}"""
                    else """{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":10,"h":10,"layers":[]}""")
            }
            start()
        }
        // Registered before the activity is built, so the home fetch made during setup goes to
        // this server.
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fab = activity.getViewBinding().fabContainer
        // Polls up to 250 times with 20 ms sleeps, about five seconds. It runs the looper between
        // sleeps so the background fetch can post its result, and it stops sleeping once a child
        // view exists.
        repeat(250) { if (fab.childCount == 0) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        val lottie = fab.getChildAt(0) as com.zomato.ui.atomiclib.animation.ZLottieAnimationView
        repeat(250) { if (lottie.composition == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        // Advancing the clock 100 ms is about three frames at 30 fps, so a playing animation has
        // left frame 0.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(lottie.frame > 0)
        // Back on screen, the loaded animation plays again.
        lottie.pauseAnimation()
        // Pausing and rewinding first means a frame above 0 after the re-add can only come from
        // playback restarting on attach.
        lottie.frame = 0
        fab.removeView(lottie)
        fab.addView(lottie)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(lottie.frame > 0)
        // The rest of the test drives floatingViewLD directly and needs no network.
        server.shutdown()

        val action = ActionItemData("open_gold")
        // With button data the container shows a ZButton, and clicking it passes the button's
        // action to clickActionLiveData.
        activity.getHomeViewModel().floatingViewLD.value = TabFloatingViewData(ButtonData(text = "Gold", clickAction = action))
        assertEquals(View.VISIBLE, fab.visibility)
        (fab.getChildAt(0) as ZButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(action, activity.getHomeViewModel().clickActionLiveData.value)

        // Toggle data empties the floating container and uses goldToggleContainer instead. The
        // toggle starts unselected, so one click must leave it checked.
        activity.getHomeViewModel().floatingViewLD.value = TabFloatingViewData(ToggleData(TextData("Gold"), isSelected = false))
        assertEquals(0, fab.childCount)
        val toggle = activity.getViewBinding().goldToggleContainer.root
        toggle.performClick()
        assertTrue(activity.goldToggle!!.isChecked)
    }

    @Test
    fun theSearchHeaderTakesTheStatesIconsTitleAndHiding() {
        val fragment = host(SearchV14Fragment())
        val second = ActionItemData("deeplink", "zomato://second")
        // The first icon has only a font code, while the second and third carry deeplink actions.
        // shouldHideHeader is true, which the last check expects to hide headerContent.
        fragment.getSearchViewModel().headerDataLD.value = AutoSuggestionStateProviderData(
            rightIcons = listOf(
                AutoSuggestionStateProviderData.HeaderIcon("e900"),
                AutoSuggestionStateProviderData.HeaderIcon("e901", second),
                AutoSuggestionStateProviderData.HeaderIcon("e902", ActionItemData("deeplink", "zomato://third")),
            ),
            title = AutoSuggestionStateProviderData.HeaderTitle("Home"),
            shouldHideHeader = true,
        )
        val snippet = fragment.locationSnippet!!
        assertEquals("e900", snippet.rightActionIconFontView.text.toString())
        assertEquals(View.VISIBLE, snippet.secondActionIconFontView.visibility)
        // The second and third icons run their actions.
        snippet.secondActionIconFontView.performClick()
        // nextStartedActivity pops started intents in order, so each click's intent is read before
        // the next click.
        assertEquals("zomato://second", shadowOf(fragment.requireActivity()).nextStartedActivity.dataString)
        snippet.thirdActionIconFontView.performClick()
        assertEquals("zomato://third", shadowOf(fragment.requireActivity()).nextStartedActivity.dataString)
        assertEquals(View.GONE, fragment.headerContent?.visibility)
    }

    @Test
    fun aFormAskingToDismissThePageClosesIt() {
        // The served form carries a dismiss_page load action, so the activity finishes itself
        // after loading.
        val server = com.application.zomato.app.serveApi("""{"response":"form","page_load_action":{"type":"dismiss_page"}}""")
        val activity = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
        com.application.zomato.app.awaitMain { activity.isFinishing }
        assertTrue(server.takeRequest().path!!.startsWith("/generic_form?"))
        // formData holds the served "response" value.
        assertEquals("form", activity.formData)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun busEventsReachTheMenuTabAndTheMatchPage() {
        val tab = host(MenuTabFragment())
        // The bookmark data starts unbookmarked. The adapter item holds this same instance inside
        // an ACTION_ADD_BOOKMARK action, so the posted event can only flip it through the tab.
        val bookmark = BookmarkClickActionData(false)
        tab.adapter = UniversalAdapter().apply {
            setItems(listOf(ActionItemsBarData(listOf(ActionItemsBarData.ActionBarItemData(ActionItemData("ACTION_ADD_BOOKMARK", bookmark))))))
        }
        EventBus.post(BusEvent(BookmarkStatusEvent, true))
        assertEquals(true, bookmark.isBookmarked)

        val server = com.application.zomato.app.serveApi("{}")
        val match = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://zpl_match").supportFragmentManager.fragments.single() as ZPLMatchFragment
        // The action's post_body is itself a JSON string holding match_id 7, and resolving it
        // makes the open match page fetch again.
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(com.zomato.ui.lib.snippets.ServedTypes.gson.fromJson("""{"type":"trivia_refresh_pages","data":{"post_body":"{\"match_id\":7}"}}""", ActionItemData::class.java))
        com.application.zomato.app.awaitMain { match.viewModel!!.pageLD.value?.data != null }
        // The refetch sends the body as the form pair match_id=7 rather than as JSON.
        assertEquals("match_id=7", server.takeRequest().body.readUtf8())
        server.shutdown()
    }

    @Test
    fun pageStatesReachTheirViews() {
        // A body that is not JSON makes the train page's load fail, and the test waits for overlay
        // type 1.
        val server = com.application.zomato.app.serveApi("x")
        val train = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://train_ordering").supportFragmentManager.fragments.single() as TrainOrderingFragment
        com.application.zomato.app.awaitMain { train.overlayLD.value?.overlayType == 1 }
        server.shutdown()
        assertEquals(View.VISIBLE, train.nitroOverlay?.visibility)

        val pro = host(ProPlanPageV2Fragment())
        // Firing refreshPageLD must leave the view model's fetches value at false.
        pro.refreshPageLD.value = Unit
        assertEquals(false, pro.viewModel?.fetches?.value)
    }

    @Test
    fun hostsHearOfReviewsAndPostsAndTheCartOpensTheScheduleSelector() {
        val activity = Robolectric.buildActivity(ScheduleHost::class.java).setup().get()
        val review = ReviewDisplayFragment()
        val cart = CartFragment()
        // The review fragment is added with commitNow, but the cart is a dialog whose show only
        // queues. executePendingTransactions attaches it before its view model is used.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, review).commitNow()
        cart.show(activity.supportFragmentManager, "cart")
        activity.supportFragmentManager.executePendingTransactions()
        review.reviewIdLD.value = "r1"
        assertEquals("r1", activity.reviewId)
        val initModel = OrderScheduleSelectorFragment.InitModel(listOf("7 pm"))
        // The pair is the init model and a null listener, and the host only records the model.
        cart.viewModel!!.openOrderScheduleSelectorLD.value = initModel to null
        assertEquals(initModel, activity.scheduleInitModel)
    }

    /**
     * Test host that records the review id and the schedule init model its fragments report,
     * through the listener interfaces it implements.
     */
    class ScheduleHost : CartFragmentTest.Host(), BaseCartFragment.CartActionListener, ReviewDisplayListener {
        var reviewId: String? = null
        var scheduleInitModel: OrderScheduleSelectorFragment.InitModel? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before the base onCreate runs, so views created during it use the
            // app theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onReviewIdReceived(reviewId: String) {
            this.reviewId = reviewId
        }

        override fun openOrderScheduleSelector(initModel: OrderScheduleSelectorFragment.InitModel?, listener: OrderScheduleSelectorFragment.SelectionListener?) {
            scheduleInitModel = initModel
        }
    }
}
