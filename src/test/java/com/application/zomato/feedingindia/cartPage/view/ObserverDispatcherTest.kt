package com.application.zomato.feedingindia.cartPage.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.CartFragmentTest
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.reviewsFeed.review.display.listeners.ReviewDisplayListener
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.utils.rv.data.ScrollTargetRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.repo.LegendsCalendarHeaderData
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.data.BookmarkStatusEvent
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.zcommons.genericForm.GenericFormResponse
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.TriviaRefreshPagesEvent
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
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

    private fun <T : Fragment> host(fragment: T): T {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theFeedingIndiaCartClosesWhenAsked() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val cart = FeedingIndiaCartFragment()
        cart.show(activity.supportFragmentManager, "cart")
        ShadowLooper.idleMainLooper()
        cart.dismissLD.value = Unit
        ShadowLooper.idleMainLooper()
        assertFalse(cart.isAdded)
    }

    @Test
    fun theLegendsCalendarHeaderShowsItsTitleAndHidesAMissingImage() {
        val fragment = host(LegendsCalendarFragment())
        fragment.headerLD.value = LegendsCalendarHeaderData(
            navigationHeaderData = LegendsCalendarHeaderData.NavigationHeaderData(titleData = TextData("Legends")),
        )
        assertEquals("Legends", fragment.titleView?.text.toString())
        assertEquals(View.VISIBLE, fragment.titleView?.visibility)
        assertEquals(View.GONE, fragment.bgImageView?.visibility)
    }

    @Test
    fun theHomeFloatingViewIsAButtonThatRunsItsActionOrAGoldToggle() {
        // The served home's floating view, an animated image, plays its served animation once loaded.
        val server = okhttp3.mockwebserver.MockWebServer().apply {
            dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
                override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody(
                    if (request.path!!.startsWith("/home")) """{"floating_view":{"type":"image","data":{"animation":{"url":"${url("/fab.json")}"}}}}"""
                    else """{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":10,"h":10,"layers":[]}""")
            }
            start()
        }
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fab = activity.getViewBinding().fabContainer
        repeat(250) { if (fab.childCount == 0) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        val lottie = fab.getChildAt(0) as com.zomato.ui.atomiclib.animation.ZLottieAnimationView
        repeat(250) { if (lottie.composition == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(lottie.frame > 0)
        // Back on screen, the loaded animation plays again.
        lottie.pauseAnimation()
        lottie.frame = 0
        fab.removeView(lottie)
        fab.addView(lottie)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(lottie.frame > 0)
        server.shutdown()

        val action = ActionItemData("open_gold")
        activity.getHomeViewModel().floatingViewLD.value = TabFloatingViewData(ButtonData(text = "Gold", clickAction = action))
        assertEquals(View.VISIBLE, fab.visibility)
        (fab.getChildAt(0) as ZButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(action, activity.getHomeViewModel().clickActionLiveData.value)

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
        assertEquals("zomato://second", shadowOf(fragment.requireActivity()).nextStartedActivity.dataString)
        snippet.thirdActionIconFontView.performClick()
        assertEquals("zomato://third", shadowOf(fragment.requireActivity()).nextStartedActivity.dataString)
        assertEquals(View.GONE, fragment.headerContent?.visibility)
    }

    @Test
    fun mapPoisAreDrawnAndTheirLabelsShownOnceLaidOut() {
        val fragment = host(LocationMapFragment())
        val map = GoogleMap()
        fragment.onMapReady(map)
        val square = listOf(POIData.Coordinate(1.0, 1.0), POIData.Coordinate(1.0, 2.0))
        fragment.poiListLD.value = listOf(
            POIData(id = "a", name = "Gate 1", latitude = 1.0, longitude = 1.0),
            POIData(id = "b", name = "Mall", latitude = 2.0, longitude = 2.0, polygon = square, isSelected = true),
            POIData(id = "c", name = "Hidden", latitude = 3.0, longitude = 3.0, isHidden = true),
        )
        assertEquals(1, map.markers.size)
        assertEquals(1, map.polygons.size)
        assertEquals("Mall", fragment.viewmodel.selectedPoiName.value)
        assertEquals(1, fragment.poiMarkers.size)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, fragment.poiMarkers[0].view.visibility)
    }

    @Test
    fun aFormAskingToDismissThePageClosesIt() {
        val activity = Robolectric.buildActivity(GenericFormActivity::class.java).setup().get()
        activity.formResponseLD.value = GenericFormResponse("form", ActionItemData("dismiss_page"))
        ShadowLooper.idleMainLooper()
        assertEquals("form", activity.formData)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun busEventsReachTheMenuTabAndTheMatchPage() {
        val tab = host(MenuTabFragment())
        val bookmark = BookmarkClickActionData(false)
        tab.adapter = UniversalAdapter().apply {
            setItems(listOf(ActionItemsBarData(listOf(ActionItemsBarData.ActionBarItemData(ActionItemData("ACTION_ADD_BOOKMARK", bookmark))))))
        }
        EventBus.post(BusEvent(BookmarkStatusEvent, true))
        assertEquals(true, bookmark.isBookmarked)

        val server = com.application.zomato.app.serveApi("{}")
        val match = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://zpl_match").supportFragmentManager.fragments.single() as ZPLMatchFragment
        EventBus.post(BusEvent(TriviaRefreshPagesEvent, TriviaRefreshPagesModel("{\"match_id\":7}")))
        com.application.zomato.app.awaitMain { match.viewModel!!.pageLD.value?.data != null }
        assertEquals("match_id=7", server.takeRequest().body.readUtf8())
        server.shutdown()
    }

    @Test
    fun pageStatesReachTheirViews() {
        val prefs = host(NotificationPrefsFragment())
        prefs.overlayTypeLD.value = 2
        assertEquals(View.VISIBLE, prefs.nitroOverlay?.visibility)

        val server = com.application.zomato.app.serveApi("x")
        val train = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://train_ordering").supportFragmentManager.fragments.single() as TrainOrderingFragment
        com.application.zomato.app.awaitMain { train.overlayLD.value?.overlayType == 1 }
        server.shutdown()
        assertEquals(View.VISIBLE, train.nitroOverlay?.visibility)

        val pro = host(ProPlanPageV2Fragment())
        pro.refreshPageLD.value = Unit
        assertEquals(false, pro.viewModel?.fetches?.value)

        val promo = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://offer_wall_v3"))).setup().get().supportFragmentManager.fragments.single() as PromoFragmentV3
        promo.getAdapter()?.setItems(listOf(ScrollTarget("a"), ScrollTarget("b")))
        promo.scrollToItemLD.value = ScrollToItemActionData("B")
        assertEquals(1, promo.smoothScroller?.targetPosition)
    }

    @Test
    fun hostsHearOfReviewsAndPostsAndTheCartOpensTheScheduleSelector() {
        val activity = Robolectric.buildActivity(ScheduleHost::class.java).setup().get()
        val review = ReviewDisplayFragment()
        val cart = CartFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, review).commitNow()
        cart.show(activity.supportFragmentManager, "cart")
        activity.supportFragmentManager.executePendingTransactions()
        review.reviewIdLD.value = "r1"
        assertEquals("r1", activity.reviewId)
        val initModel = OrderScheduleSelectorFragment.InitModel(listOf("7 pm"))
        cart.viewModel!!.openOrderScheduleSelectorLD.value = initModel to null
        assertEquals(initModel, activity.scheduleInitModel)
    }

    private class ScrollTarget(override val id: String?) : UniversalRvData, ScrollTargetRvData, RvIdentifiable

    class ScheduleHost : CartFragmentTest.Host(), BaseCartFragment.CartActionListener, ReviewDisplayListener {
        var reviewId: String? = null
        var scheduleInitModel: OrderScheduleSelectorFragment.InitModel? = null

        override fun onCreate(savedInstanceState: Bundle?) {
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
