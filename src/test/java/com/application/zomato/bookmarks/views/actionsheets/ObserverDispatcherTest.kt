/*
 * Robolectric tests for screens that react to LiveData, bus events, deep links or served
 * responses. A Host activity is built with each test instance and implements several page listener
 * interfaces; it counts or collects what the pages report so tests can assert on it. show adds
 * fragments to that host with a synchronous commit, and idle drains the main looper after a dialog
 * is shown. The network tests pass serveApi the response bodies, open a screen, wait through
 * awaitMain, and then check request paths, views and started intents.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.app.awaitMain
import com.application.zomato.app.openLink
import com.application.zomato.app.serveApi
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.tabbed.TabbedPageLoadListener
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModelImpl
import com.library.zomato.ordering.home.delightflow.DelightFlowActivity
import com.library.zomato.ordering.menucart.gold.GoldPageLoadListener
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.PaymentStatusListener
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.SearchPageRefreshEvent
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.rv.AddressTagsSnippet
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.OpenDelightFlowEvent
import com.zomato.ui.lib.data.action.SearchRefreshData
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcherTest {

    /** A screen that hosts pages and hears what they report. */
    class Host : FragmentActivity(), GoldPageLoadListener, TabbedPageLoadListener, ProMembershipRefundSuccessFragment.ActionListener,
        PaymentStatusListener, ZomatoPayV3CartFragment.Listener {
        /**
         * Incremented by each onPageLoaded callback from a hosted page.
         */
        var pagesLoaded = 0
        /**
         * Click actions that pages forward to the host, kept in order.
         */
        val actions = ArrayList<ActionItemData>()
        /**
         * Messages that pages ask the host to show.
         */
        val messages = ArrayList<String>()
        var actionsResolved = 0
        override fun onPageLoaded() {
            pagesLoaded++
        }
        override fun onActionItemClicked(data: ActionItemData) {
            actions.add(data)
        }
        override fun showMessage(message: String) {
            messages.add(message)
        }
        override fun onActionResolved() {
            actionsResolved++
        }
    }

    /**
     * JUnit creates one test class instance per test, so every test gets a new host with empty
     * counters and lists.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    /**
     * Adds the fragment to the shared host with commitNow, so its view exists on return.
     */
    private fun <T : Fragment> show(fragment: T): T {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Runs every queued main-looper task. It is used after showing dialog fragments so that their
     * views exist.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun linkedBookmarkSheetListsCollectionsShowsItsNameFieldAndToastsItsMessages() {
        // One response carries the collections, a text input for the name, a private collection
        // row and a message.
        val server = serveApi("""{"collections":[{"type":"title_rv","snippetData":{"titleData":{"text":"Weekend brunch"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Date nights"}}}],"text_input":{"title":{"text":"Name"},"text":"Dinner spots"},
            "private_collection":{"title":{"text":"Private"}},"message":"Collection saved"}""")
        // The sheet is found by a tag equal to its class name.
        val sheet = openLink<com.application.zomato.app.FragmentHostActivity>("zomato://bookmark_collection").supportFragmentManager
            .findFragmentByTag(BottomSheetBookmarkCollectionAction::class.java.name) as BottomSheetBookmarkCollectionAction
        // The message arriving shows that the response has been handled.
        awaitMain { sheet.messageLD.value != null }
        server.shutdown()
        com.application.zomato.app.assertShows(sheet.requireView(), "Weekend brunch", "Date nights", "Private")
        // The holder's container is the name field, filled from text_input.
        val field = sheet.bookmarkHolder!!.containerView as android.widget.EditText
        assertEquals(listOf("Name", "Dinner spots", View.VISIBLE), listOf(field.hint.toString(), field.text.toString(), field.visibility))
        // The message is shown as a toast.
        assertEquals("Collection saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun brandReferralHeaderShowsItsDataInTheBrandColourOrHides() {
        val fragment = show(BrandReferralFragment())
        // Data with only a title: the container and title show, and both animation views stay
        // hidden.
        fragment.topContainerLD.value = BrandReferralTopContainerData(title = TextData("Refer a friend"))
        assertEquals(View.VISIBLE, fragment.topContainer!!.visibility)
        assertEquals("Refer a friend", fragment.titleView!!.text.toString())
        assertEquals(View.GONE, fragment.animationView!!.visibility)
        assertEquals(View.GONE, fragment.overlayAnimationView!!.visibility)
        // -1 is 0xFFFFFFFF, opaque white, expected as the back button's text colour.
        assertEquals(-1, fragment.backButton!!.currentTextColor)
        // The status bar takes the red colour resource.
        assertEquals(host.getColor(com.application.zomato.R.color.sushi_red_500), host.window.statusBarColor)
        // A null value hides the whole top container.
        fragment.topContainerLD.value = null
        assertEquals(View.GONE, fragment.topContainer!!.visibility)
    }

    @Test
    fun goldHistoryLinkLoadsItsTabsThenEachTabsListWhoseRetryStartsAfresh() {
        // Two responses: the page with its title, renew button and one tab a1, then that tab's
        // list with a single Gold row.
        val server = serveApi("""{"title":"History","button":{"text":"Renew","clickAction":{"type":"deeplink","data":"zomato://gold"}},""" +
            """"tabs":[{"title":"Active","id":"a1"}]}""", """{"results":[{"data":{"heading":"Gold"}}]}""")
        val activity = openLink<GoldHistoryActivity>("zomato://gold_history")
        // Read again on each call, because the fragment may not exist yet.
        val page = { activity.supportFragmentManager.fragments.firstOrNull() as GoldHistoryFragment? }
        awaitMain { page()?.historyPageLD?.value?.status == Resource.Status.SUCCESS }
        // Each takeRequest waits up to 10 seconds. The second request carries tab_id=a1.
        assertEquals(listOf("/gold/history?lang=en&app_version=5.1.7", "/gold/history/tab?tab_id=a1&lang=en&app_version=5.1.7"), listOf(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path, server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path))
        server.shutdown()
        assertEquals("History", activity.titleView!!.text.toString())
        assertEquals("Active", activity.tabLayout!!.getTabAt(0)!!.text)
        activity.actionButton!!.performClick()
        assertEquals("zomato://gold", shadowOf(activity).nextStartedActivity.dataString)
        val history = page()!!
        // The tab's rows are membership rows, drawn by their binding.
        val list = (history.requireView() as android.view.ViewGroup).getChildAt(0).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        shadowOf(Looper.getMainLooper()).idle()
        // Each row view's tag holds its SearchItemBinding.
        assertEquals("Gold", ((list as android.view.ViewGroup).getChildAt(0).tag as com.application.zomato.databinding.SearchItemBinding).headingView.text.toString())
        // Retry from the overlay must leave the adapter empty.
        history.overlay.overlayClickInterface!!.onRefreshClicked()
        assertEquals(0, history.adapter.itemCount)
    }

    @Test
    fun linkedFormTakesResultsIntoItsParamsAndReloadsWithThem() {
        // The first load returns form and the second returns photo.
        val server = serveApi("""{"response":"form"}""", """{"response":"photo"}""")
        val activity = openLink<GenericFormActivity>("zomato://generic_form")
        awaitMain { activity.formData != null }
        assertEquals("form", activity.formData)
        // A result carrying the extra makes the form reload with that value in its params.
        activity.formResultLD.value = Intent().putExtra(GenericFormActivity.RESULT_EXTRA_KEY, "cover.jpg")
        awaitMain { activity.formData == "photo" }
        val loads = List(2) { server.takeRequest().path!! }
        // Maps each request to whether its path holds the param. Only the second does, which gives
        // false then true.
        assertEquals(listOf(false, true), loads.map { it.contains("${GenericFormActivity.PARAM_KEY}=cover.jpg") })
        server.shutdown()
    }

    @Test
    fun theLinkedRestaurantsMenuGivesItsTabsThatLogThePageAndShowTheMenuBarAndItsName() {
        // Two tabs with menu marked selected, and the restaurant name Cafe.
        val server = serveApi("""{"tabsMetadata":{"tabs":[{"id":"overview"},{"id":"menu","is_selected":true}]},"restaurantMetaData":{"name":"Cafe"}}""")
        val activity = openLink<ResMenuCartActivity>("zomato://restaurant?res_id=7")
        awaitMain { activity.viewModel!!.selectedTabId == "menu" }
        server.shutdown()
        assertEquals("Cafe", activity.binding!!.toolbarTitle!!.text.toString())
        // The last queued Jumbo event must be the page load for the selected tab.
        val event = Jumbo.queue.last()
        assertEquals("ResPageLoaded", event.eventName)
        assertEquals("menu", event.fields["tab_id"])
        assertEquals(View.VISIBLE, activity.binding!!.menuBottomContainer!!.root.visibility)
        assertEquals(View.VISIBLE, activity.binding!!.toolbar!!.visibility)
    }

    @Test
    fun loadedPagesAndRefundActionReachTheirHost() {
        // Two empty responses, one for each page.
        val pages = serveApi("{}", "{}")
        show(ProPlanPageV2Fragment())
        show(ProfileFragment())
        // Both pages report their load to the host, so the count reaches 2.
        awaitMain { host.pagesLoaded == 2 }
        pages.shutdown()
        assertEquals(2, host.pagesLoaded)
        val server = serveApi("""{"button":{"text":"Done","clickAction":{"type":"deeplink","data":"zomato://home"}}}""")
        val refunded = show(ProMembershipRefundSuccessFragment())
        // Waits for the button's click listener, which is attached only after the response
        // arrives.
        awaitMain { refunded.button!!.hasOnClickListeners() }
        server.shutdown()
        refunded.button!!.performClick()
        // Tapping the button passes its click action to the host.
        assertEquals(listOf(ActionItemData("deeplink", "zomato://home")), host.actions)
    }

    @Test
    fun loadersFollowTheirLoadingState() {
        // The profile opens the cover photo screen, which loads the photos with its loader showing.
        val server = okhttp3.mockwebserver.MockWebServer().apply { start() }
        // Cover photo requests get one photo and every other request gets an empty object. The 300
        // ms header delay keeps the loader showing long enough to check it.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse()
                .setBody(if (request.path!!.startsWith("/user/cover_photos")) """[{"url":"c.jpg"}]""" else "{}").setHeadersDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        val profile = openLink<com.application.zomato.app.FragmentHostActivity>("zomato://profile")
        (profile.supportFragmentManager.fragments.single() as ProfileFragment).openCoverPhotoLD.value = Unit
        val coverPage = Robolectric.buildActivity(com.application.zomato.user.cover.view.CoverPhotoActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val cover = coverPage.supportFragmentManager.fragments.single() as CoverPhotoFragment
        assertEquals(View.VISIBLE, cover.binding.loader.visibility)
        awaitMain { cover.coverPhotosLD.value?.status == Resource.Status.SUCCESS }
        server.shutdown()
        assertEquals("c.jpg", (cover.coverPhotosLD.value!!.data as List<*>).map { (it as com.zomato.ui.atomiclib.data.image.ImageData).url }.single())
        assertEquals(View.GONE, cover.binding.loader.visibility)
        val suggestions = show(AutoSuggestionV14Fragment())
        // true shows the shimmer loader and false hides it.
        suggestions.viewModel.updateShimmerStatusLD.value = true
        assertEquals(View.VISIBLE, suggestions.loader!!.visibility)
        suggestions.viewModel.updateShimmerStatusLD.value = false
        assertEquals(View.GONE, suggestions.loader!!.visibility)
        val chooser = Robolectric.buildActivity(ChooseRestaurantActivity::class.java).setup().get()
        // The search loading flag shows the loader container.
        chooser.searchLoading.value = true
        assertEquals(View.VISIBLE, chooser.binding.loaderContainer.visibility)
    }

    @Test
    fun refreshTriggersReachTheirScreens() {
        val payment = Robolectric.buildActivity(PostOrderPaymentActivity::class.java).setup().get()
        // A payment bus event finishes the activity with RESULT_OK.
        payment.paymentEventLD.value = BusEvent("payment", null)
        assertTrue(payment.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(payment).resultCode)

        // The title and share text from the link fill the title and show the share button.
        val player = openLink<FullScreenVideoPlayer2Activity>("zomato://video?title=Trailer&share_text=Watch")
        assertEquals("Trailer" to View.VISIBLE, player.pageTitle.text.toString() to player.shareButton.visibility)
        val keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        // Playing in the ready state sets FLAG_KEEP_SCREEN_ON; not playing clears it, so masking
        // the flags then gives 0.
        player.viewModel!!.playerStateLD.value = true to FullScreenVideoPlayer2Activity.STATE_READY
        assertTrue(player.window.attributes.flags and keepOn != 0)
        player.viewModel!!.playerStateLD.value = false to FullScreenVideoPlayer2Activity.STATE_READY
        assertEquals(0, player.window.attributes.flags and keepOn)
    }

    @Test
    fun dinePaymentSuccessTellsTheHostAndReloadsTheTableReview() {
        // Created before the cart, so it is already there when the payment succeeds.
        val review = DineTableReviewViewModelImpl()
        val cart = show(DineCheckoutCartFragment())
        // A success sends a fixed message to the host and makes the review reload.
        cart.paymentSuccessLD.value = "Paid"
        assertEquals(listOf("Payment is successful"), host.messages)
        assertEquals(Unit, review.reloadLD.value)
        // Cleared first; a DineEvent with another payload must then leave it null.
        review.reloadLD.value = null
        EventBus.post(BusEvent(com.library.zomato.ordering.utils.DineEvent, "other"))
        assertNull(review.reloadLD.value)
    }

    @Test
    fun reopenedDelightFlowLoadsAgainWithTheNewData() {
        val activity = Robolectric.buildActivity(DelightFlowActivity::class.java).setup().get()
        // The page fragment that was there before the event.
        val first = activity.supportFragmentManager.findFragmentByTag(DelightFlowActivity.PAGE_TAG)
        val data = OpenDelightFlowActionData("flow-2")
        // Posting the event with new data stores that data and replaces the page under the same
        // tag.
        EventBus.post(BusEvent(OpenDelightFlowEvent, data))
        assertEquals(data, activity.initModel!!.actionData)
        assertNotSame(first, activity.supportFragmentManager.findFragmentByTag(DelightFlowActivity.PAGE_TAG))
    }

    @Test
    fun customisationErrorShowsOnTheSheet() {
        val sheet = MenuCustomizationFragment()
        // Shown as a dialog; idle lets the transaction and view creation run.
        sheet.show(host.supportFragmentManager, "customise")
        idle()
        sheet.customisationErrorLD.value = TextData("Pick a size")
        assertEquals("Pick a size", sheet.getErrorTextView().text.toString())
    }

    @Test
    fun overlaysShowOnlyForTheirTypes() {
        val schedule = OrderScheduleSelectorFragment()
        schedule.show(host.supportFragmentManager, "schedule")
        idle()
        // In the schedule sheet, type 1 shows the overlay and type 3 hides it. The crystal page
        // instead shows its overlay for type 3.
        schedule.overlayLD.value = NitroOverlayData().apply { overlayType = 1 }
        assertEquals(View.VISIBLE, schedule.parentOverlay.visibility)
        schedule.overlayLD.value = NitroOverlayData().apply { overlayType = 3 }
        assertEquals(View.GONE, schedule.parentOverlay.visibility)
        val crystal = show(CrystalFragmentV2())
        crystal.overlayLD.value = NitroOverlayData().apply { overlayType = 3 }
        assertEquals(View.VISIBLE, crystal.overlay!!.visibility)
    }

    @Test
    fun searchRefreshesForItsPageTypeAndItsListOpensStories() {
        // A story snippet whose click action opens stories with post body p.
        val story = """{"type":"v2_image_text_snippet_type_17","snippetData":{"id":"s1","clickAction":{"type":"open_story","data":{"postBody":"p"}}}}"""
        // Responses in order: the first search, the rating refresh holding a horizontal row with
        // the story, the pull refresh, then the story collections.
        val server = serveApi("{}", """{"results":[{"type":"horizontal_rv","snippetData":{"horizontalListItems":[$story]}}]}""", "{}", """{"storyCollections":[{"id":"s1"}]}""")
        val search = SearchV14Fragment().apply {
            // The page type dining decides which refresh events apply.
            arguments = android.os.Bundle().apply { putSerializable(SearchV14Fragment.INIT_MODEL, SearchV14Fragment.SearchV14InitModel("dining")) }
        }
        show(search)
        assertEquals("/search?lang=en&app_version=5.1.7", server.takeRequest().path)
        // The delivery refresh is ignored. Only the dining one sends a request, with sort=rating
        // taken from its JSON.
        EventBus.post(BusEvent(SearchPageRefreshEvent, SearchRefreshData("delivery", "{\"q\":\"x\"}")))
        EventBus.post(BusEvent(SearchPageRefreshEvent, SearchRefreshData("dining", "{\"sort\":\"rating\"}")))
        assertEquals("/search?sort=rating&lang=en&app_version=5.1.7", server.takeRequest().path)
        // The rows fill the list; a pull reloads.
        val list = search.resultsList()!!
        // Waits for the single horizontal row to appear.
        awaitMain { list.getAdapter().itemCount == 1 }
        // Pull to refresh repeats the same query.
        list.getViewModel().onPullToRefresh()
        assertEquals("/search?sort=rating&lang=en&app_version=5.1.7", server.takeRequest().path)
        // A tapped story loads and opens its stories.
        list.onV2ImageTextSnippetType17ItemClicked((list.getAdapter().items.single() as com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData).horizontalListItems!!.single()
            as com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17)
        awaitMain { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals("/story_collections?post_body=p&lang=en&app_version=5.1.7", server.takeRequest().path)
        // The story tap must start the stories screen.
        assertTrue(shadowOf(host).nextStartedActivity.component!!.className.endsWith("ZStoriesActivity"))
        server.shutdown()
    }

    @Test
    fun formSheetHeaderShowsItsTitleOrDefaults() {
        // A centre-aligned header title and one form field.
        val server = serveApi("""{"header":{"title":{"text":"Your details","alignment":"center"}},"items":[{"type":"form_field_type_2","snippetData":{}}]}""")
        val sheet = openLink<com.application.zomato.app.FragmentHostActivity>("zomato://generic_form_sheet?api_data=form").supportFragmentManager.fragments.single() as GenericFormBottomSheet
        com.application.zomato.app.awaitMain { sheet.adapter!!.itemCount == 1 }
        assertEquals("/form?lang=en&app_version=5.1.7", server.takeRequest().path)
        assertEquals(View.VISIBLE, sheet.header.visibility)
        assertEquals(android.view.Gravity.CENTER, sheet.title.gravity)
        // The separator below the header shows as well.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(com.application.zomato.R.id.nitro_seperator_seperator).visibility)
        // A null header hides the header.
        sheet.headerLD.value = null
        assertEquals(View.GONE, sheet.header.visibility)
    }

    @Test
    fun defaultTagHidesTheOtherTagsAndAnotherBringsThemBack() {
        val snippet = AddressTagsSnippet(host)
        val selected = MutableLiveData<AddressTag?>()
        // Home is the default tag, at index 2.
        val field = AddressTagField(listOf(AddressTag("Work"), AddressTag("Other"), AddressTag("Home", default = true)), selected)
        snippet.setData(field, host)
        // Choosing the default tag collapses the list to that one tag and hides the others.
        selected.value = field.list[2]
        assertEquals(1, snippet.adapter!!.itemCount)
        assertFalse(snippet.areOtherTagsVisible)
        // Choosing any other tag brings back all three.
        selected.value = field.list[0]
        assertEquals(3, snippet.adapter!!.itemCount)
        assertTrue(snippet.areOtherTagsVisible)
    }

    @Test
    fun mapKeepsTheLastLocationUntilItIsReady() {
        val map = com.zomato.library.locations.address.v2.views.LocationMapFragment()
        show(map)
        // A location pushed before the map exists is kept as lastLocation.
        map.mapLocationLD.value = ZLatLng(12.9, 77.6)
        assertEquals(ZLatLng(12.9, 77.6), map.lastLocation)
        val googleMap = com.google.android.gms.maps.GoogleMap()
        // When the map is ready, its camera moves to the kept location.
        map.onMapReady(googleMap)
        assertEquals(12.9, googleMap.cameraTarget.latitude, 0.0)
    }
}
