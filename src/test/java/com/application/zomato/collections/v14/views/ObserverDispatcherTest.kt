/*
 * Robolectric tests that screens react correctly to their LiveData, bus events and served JSON,
 * covering collection paging, content pages, menu forwarding, story order, gallery launch,
 * overlays, chat polling fallback and payment results. Most tests put a fragment into a resumed
 * HomeActivity through host, or build an activity or open a deeplink. They then write LiveData
 * values on the main thread and assert on views, adapter items, toasts or started activities.
 * Server-backed tests serve canned JSON with serveApi, wait with awaitMain, and shut the server
 * down before checking. Tests that set shared statics, such as f_2.d or
 * ChatSdkConfig.isMqttEnabled, restore them right after use so later tests do not see them.
 */
package com.application.zomato.collections.v14.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.assertShows
import com.application.zomato.app.awaitMain
import com.application.zomato.app.serveApi
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartViewModel
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.collections.v14.models.CollectionApiResponseV2
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.gms.measurement.internal.f_2
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.repo.SelectedItemsRepo
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesItemFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesEvent
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankSelectionEvent
import payments.zomato.paymentkit.banksv2.PaymentBank
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentsAnalytics
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcherTest {

    /**
     * A minimal UniversalRvData carrying a name, so tests can tell rows apart after adapter
     * updates by mapping items back to names.
     */
    private class Row(val name: String) : UniversalRvData

    /**
     * Builds HomeActivity up to resumed and adds the fragment into the content view with
     * commitNow, so it is attached when returned.
     */
    private fun <T : Fragment> host(fragment: T): T {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun aLinkedCollectionLoadsItsHeaderThenAppendsPagesAndShowsFailures() {
        // Serves a header title and subtitle plus two snippets, which become the first three
        // adapter items.
        val server = serveApi("""{"title":"Top 10","subtitle":"Places","snippets":[{"type":"title_rv","snippetData":{"titleData":{"text":"Rooftop bars"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Late-night cafes"}}}]}""")
        val host = com.application.zomato.app.openLink<FragmentHostActivity>("zomato://collection?collection_id=7")
        val fragment = host.supportFragmentManager.findFragmentByTag(CollectionDetailsFragment::class.java.name) as CollectionDetailsFragment
        val vm = fragment.collectionDetailsViewModel
        awaitMain { fragment.adapter.items.isNotEmpty() }
        // The request path must carry the collection id taken from the deeplink; takeRequest waits
        // up to ten seconds and fails the test on null.
        assertEquals("/collections/details?collection_id=7&lang=en&app_version=5.1.7", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        server.shutdown()
        // Item 0 is the header card with a count of 0 and items 1 and 2 are the snippets, which is
        // why drop(3) below skips exactly these.
        assertEquals(0, (fragment.adapter.items[0] as HomeSmallCardData).count)
        assertShows(fragment.requireView(), "Top 10", "Places", "Rooftop bars", "Late-night cafes")
        assertEquals(View.GONE, fragment.homeNitroOverlay.visibility)
        // With the request type set to LOAD_MORE, the next success appends rather than replaces:
        // the single new Row lands after the three existing items.
        vm.getRequestState.type = RequestType.LOAD_MORE
        vm.collectionLD.value = Resource.success(CollectionApiResponseV2(snippets = listOf(Row("b"))))
        assertEquals(listOf("b"), fragment.adapter.items.drop(3).map { (it as Row).name })
        // An error during load more marks the adapter's load-more state as ERROR instead of
        // covering the page, so the full-screen overlay stays hidden.
        vm.collectionLD.value = Resource.error()
        assertEquals(UniversalAdapter.LoadMoreRequestState.ERROR, fragment.adapter.loadMoreRequestState)
        assertEquals(View.GONE, fragment.homeNitroOverlay.visibility)
    }

    @Test
    fun screensShowWhatTheirLiveDataCarry() {
        val server = serveApi("""{"results":[{"type":"title_rv","snippetData":{"titleData":{"text":"Gold plan"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Renews in May"}}}]}""")
        val pro = com.application.zomato.app.openLink<FragmentHostActivity>("zomato://pro_membership")
            .supportFragmentManager.fragments.single() as ProMembershipFragment
        awaitMain { pro.adapter.itemCount == 2 }
        // takeRequest without a timeout would block, but the request has already been served
        // because the items loaded.
        assertEquals("/pro/membership?lang=en&app_version=5.1.7", server.takeRequest().path)
        server.shutdown()
        assertEquals(View.GONE, pro.overlay!!.visibility)
        assertShows(pro.requireView(), "Gold plan", "Renews in May")
        // Each screen gets its own server, shut down once that screen's data has arrived.
        val sticky = com.application.zomato.app.serveApi("""{"title":{"text":"Leave at door"}}""")
        val instructions = com.application.zomato.app.openLink<FragmentActivity>("zomato://instructions").supportFragmentManager.fragments.single() as InstructionsFragment
        com.application.zomato.app.awaitMain { instructions.stickySnippetLD.value != null }
        sticky.shutdown()
        assertEquals("Leave at door", instructions.stickySnippetView!!.text.toString())
        val keyboard = instructions.requireContext().getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        // Shows the keyboard on the sticky view first, so the done click can be shown to hide it.
        keyboard.showSoftInput(instructions.stickySnippetView, 0)
        instructions.doneButton!!.performClick()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        val feedback = host(FeedbackFragment())
        // The title LiveData is expected to set the toolbar title directly.
        feedback.titleLD.value = "Rate us"
        assertEquals("Rate us", feedback.toolbar.title)
        val faqServer = com.application.zomato.app.serveApi("""{"faqs":[{"type":"title_rv","snippetData":{"titleData":{"text":"How do I cancel?"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Where is Gold valid?"}}}],"floating_pill":{"title":{"text":"Help"}}}""")
        val faq = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://gold_faq").supportFragmentManager.fragments.single() as GoldFaqFragment
        // Waits for the floating pill data; the pill container must then be visible with the
        // served title.
        com.application.zomato.app.awaitMain { faq.floatingPillLD.value != null }
        faqServer.shutdown()
        assertEquals(View.VISIBLE, faq.floatingPillContainer!!.visibility)
        assertEquals("Help", faq.floatingPillView!!.titleView.text.toString())
        com.application.zomato.app.assertShows(faq.requireView(), "How do I cancel?", "Where is Gold valid?")
    }

    /**
     * Parent fragment implementing MenuFragment.Communicator. Its view is a FrameLayout with the
     * container id so a child MenuFragment can be added into it, and it records every button click
     * forwarded to it.
     */
    class MenuHost : Fragment(), MenuFragment.Communicator {
        val clicked = ArrayList<ButtonData?>()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.renamedtransfer_instruction_fragment_container }
        /**
         * Stores each ButtonData as received, null included, so the test can check both the count
         * and the identity.
         */
        override fun handleButtonClick(buttonData: ButtonData?) { clicked.add(buttonData) }
        override fun onMenuRefreshRequested() {}
        override fun onEventReceived() {}
    }

    @Test
    fun forwardsReachTheMenuHostTheDonationProgressAndTheAddressSearch() {
        val host = host(MenuHost())
        val menu = MenuFragment()
        // Adding the menu as a child makes this host its parent fragment, which the forwarded
        // button click is expected to reach.
        host.childFragmentManager.beginTransaction().add(R.id.renamedtransfer_instruction_fragment_container, menu).commitNow()
        val button = ButtonData("View cart")
        menu.buttonClickLD.value = button
        // Identity check: the host must get the same ButtonData instance that was written, not a
        // copy.
        assertTrue(host.clicked.single() === button)

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val cart = FeedingIndiaCartFragment()
        cart.show(activity.supportFragmentManager, "cart")
        // show only queues the dialog transaction; idling the main looper lets the sheet attach
        // and build its view before its view model is fetched.
        ShadowLooper.idleMainLooper()
        // ViewModelProvider with the cart as owner returns the cart's own
        // FeedingIndiaCartViewModel instance, so this write reaches the fragment's observer.
        ViewModelProvider(cart)[FeedingIndiaCartViewModel::class.java].dineActionProgressLD.value = DineActionProgressData(title = TextData("Donating"))
        assertEquals("Donating", cart.dineActionProgressView.value.title.get()!!.text.toString())

        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME)
        val search = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        search.startWithConfig(config)
        // Idling lets startWithConfig add the fragment tagged SelectLocationFragment before it is
        // looked up.
        ShadowLooper.idleMainLooper()
        val panel = search.supportFragmentManager.findFragmentByTag("SelectLocationFragment") as LocationSearchFragment
        val vm = panel.viewModelRef!!.get() as LocationSearchViewModel
        // An empty AddressNetworkEvent is expected to set the second element of the load state
        // pair to FAILED.
        vm.repository.userAddressRepository.addressNetworkEvent.value = AddressNetworkEvent()
        assertEquals(LoadState.FAILED, vm.loadState.value!!.second)
    }

    @Test
    fun aDineToastShows() {
        host(DineSuborderCartFragment()).toastLD.value = "Order placed"
        assertEquals("Order placed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun seenStoriesMoveToTheEndMarkedClicked() {
        // Four stories with ids a to d; none is seen until the preference below marks some.
        val stories = listOf("a", "b", "c", "d").map { V2ImageTextSnippetDataType17(it, ProgressiveImageData()) }
        // Marks c and then a as watched, stored as ids joined by a hash sign.
        BasePreferencesManager.putString("watched_stories_catch", "c#a")
        val fragment = host(HomeListFragment())
        fragment.getViewModel().getZStories().addAll(stories)
        fragment.storyLineAdapter.setData(stories)
        // The seen signal moves watched stories to the end in stored order: b and d keep their
        // order and c, a follow, giving b, d, c, a in both the view model and the adapter.
        fragment.getViewModel().storiesSeenLD.value = Unit
        assertEquals(listOf("b", "d", "c", "a"), fragment.getViewModel().getZStories().map { it.id })
        assertEquals(listOf("b", "d", "c", "a"), fragment.storyLineAdapter.items.map { (it as V2ImageTextSnippetDataType17).id })
        // stories[0] is a, one of the seen ids, so its image state is CLICKED; b was not seen and
        // keeps a null state.
        assertEquals(ProgressiveImageView.Status.CLICKED, stories[0].progressiveImageData!!.loadingState)
        assertNull(stories[1].progressiveImageData!!.loadingState)
    }

    @Test
    fun theGalleryOpensOnTheTappedPhotoWithoutVideosOrQueries() {
        val sheet = BaseMenuCustomizationFragment()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        sheet.show(activity.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
        fun photo(url: String) = CarouselViewEntity("photo", ZPhotoDetails().apply { this.url = url })
        // Three photos and one media entry with no photo; the first URL carries a query string.
        val entries = listOf(photo("http://x/a.jpg?w=200"), CarouselViewEntity("media", null), photo("http://x/b.jpg"), photo("http://x/c.jpg"))
        var opened: Pair<Int, List<String?>>? = null
        // Installs a communicator in f_2.d that records the position and URLs it is given and
        // returns an intent for a known activity, so the launch can be checked.
        f_2.d = object : f_2.Communicator {
            override fun onAppLanguageChanged() {}
            override fun onSavedCartUpdated(cartId: String) {}
            override fun getPhotoGalleryIntent(position: Int, photos: ArrayList<ZPhotoDetails>, context: Context, showUploader: Boolean, showCount: Boolean): Intent {
                opened = position to photos.map { it.url }
                return Intent(context, TvShowDetailActivity::class.java)
            }
        }
        // Index 3 of the entries is the third photo; once the photo-less entry is dropped it sits
        // at index 2, and the query is removed from the first URL.
        sheet.openGalleryLD.value = entries to 3
        // Cleared right after the write so later tests do not call this communicator.
        f_2.d = null
        assertEquals(2 to listOf("http://x/a.jpg", "http://x/b.jpg", "http://x/c.jpg"), opened)
        assertEquals(TvShowDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMenuStoryTakesPayloadsZeroedWhileNothingIsSelected() {
        var handled = 0
        // An empty SelectedItemsRepo means nothing is selected, and the listener counts how often
        // a payload is handled.
        val story = host(MenuStoriesItemFragment().apply {
            menuRepo = SelectedItemsRepo()
            listener = object : MenuStoriesItemFragment.Listener { override fun onPayloadHandled() { handled++ } }
        })
        // A payload with count 3 is expected to be stored with its count set to 0 and to notify
        // the listener exactly once, giving i1, 0, 1.
        story.payloadLD.value = MenuItemPayload("i1", 3)
        assertEquals(listOf("i1", 0, 1), (story.lastPayload as MenuItemPayload).let { listOf(it.id, it.count, handled) })
    }

    @Test
    fun aMenuRefreshFillsTheRowsUnderTheFiltersWithLoaders() {
        val vm = MenuTabFragmentViewModelImpl()
        val tab = host(MenuTabFragment().apply { viewModel = vm; adapter = UniversalAdapter() })
        val filter = MenuFilterSearchData()
        // The filter row sits at index 1 with two rows below it.
        vm.rvData.value = arrayListOf(Row("top"), filter, Row("a"), Row("b"))
        // A refresh keeps every row up to the filter, including the same filter instance, and
        // replaces each row below it with a shimmer placeholder, so four rows become top, filter
        // and two shimmers.
        vm.refreshShimmerLD.value = Unit
        val rows = tab.adapter!!.items
        assertTrue(rows[1] === filter && rows[2] is RefreshMenuShimmerData && rows[3] is RefreshMenuShimmerData && rows.size == 4)
        vm.rvData.value = arrayListOf(Row("a"), Row("b"))
        // Without a filter row the refresh is expected to leave the data as it was.
        vm.refreshShimmerLD.value = Unit
        assertEquals(listOf("a", "b"), vm.rvData.value!!.map { (it as Row).name })
    }

    @Test
    fun aPromoSheetIsShownOnceAndHearsThePage() {
        val promo = Robolectric.buildActivity(FragmentHostActivity::class.java, com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://offer_wall_v3"))).setup().get().supportFragmentManager.fragments.single() as PromoFragmentV3
        // Two sheet values are written with the looper idled after each, so each one's transaction
        // runs before the next write.
        promo.bottomSheetLD.value = GenericBottomSheetData()
        ShadowLooper.idleMainLooper()
        promo.bottomSheetLD.value = GenericBottomSheetData()
        ShadowLooper.idleMainLooper()
        val sheets = promo.childFragmentManager.fragments.filterIsInstance<GenericBottomSheetV2>()
        // Only one GenericBottomSheetV2 may exist, and it must report its events to the promo
        // fragment itself.
        assertEquals(1, sheets.size)
        assertTrue(sheets[0].genericBottomSheetEventListener === promo)
    }

    @Test
    fun overlaysShowForTheirTypes() {
        val order = host(OrderForSomeOneFragment())
        // Overlay type 1 shows the parent overlay and type 2 hides it again.
        order.orderForSomeOneViewModel!!.overlayLd.value = NitroOverlayData().apply { overlayType = 1 }
        assertEquals(View.VISIBLE, order.parentOverlay.visibility)
        order.orderForSomeOneViewModel!!.overlayLd.value = NitroOverlayData().apply { overlayType = 2 }
        assertEquals(View.GONE, order.parentOverlay.visibility)
        val claim = host(GiftCardClaimFragment())
        // A null overlay value is expected to show the claim screen's overlay rather than be
        // ignored.
        claim.overlayLD.value = null
        assertEquals(View.VISIBLE, claim.nitroOverlay!!.visibility)
    }

    @Test
    fun mqttFailuresFallBackToPollingAfterTheRetryLimit() {
        val vm = ChatSDKMainActivityVM()
        // Three connection failures stay within the limit, so polling does not start.
        repeat(3) { EventBus.post(BusEvent(ZMqttEvent.BusKey, ZMqttEvent.ConnectionFailed)) }
        assertFalse(vm.isPolling)
        EventBus.post(BusEvent(ZMqttEvent.BusKey, ZMqttEvent.Connected))
        // After a Connected event, four failures in a row are expected to switch the view model to
        // polling.
        repeat(4) { EventBus.post(BusEvent(ZMqttEvent.BusKey, ZMqttEvent.ConnectionFailed)) }
        assertTrue(vm.isPolling)
        val active = ChatSDKMainActivityVM().apply { chatScreenVisible = true }
        ChatSdkConfig.isMqttEnabled = true
        // The flag is switched on only around this post and switched off right after; idling the
        // looper then delivers any pending LiveData update.
        EventBus.post(BusEvent(ZMqttEvent.BusKey, ZMqttEvent.ConnectionLost))
        ChatSdkConfig.isMqttEnabled = false
        ShadowLooper.idleMainLooper()
        // With the chat screen visible, a lost connection is expected to raise the error flag
        // without starting to poll.
        assertTrue(active.connectionErrorLiveData.value == true && !active.isPolling)
    }

    @Test
    fun aZPayStatusRefreshHidesTheAppBarAndRefetchesThePage() {
        val fragment = host(ZPayDiningStatusFragment().apply { viewModel = ZPayDiningStatusFragment.StatusViewModel() })
        // A refresh hides the app bar and records one more page fetch with page_visit set to
        // REFRESH.
        fragment.viewModel!!.refreshPageLD.value = Unit
        assertEquals(View.GONE, fragment.appBarLayout!!.visibility)
        assertEquals(mapOf("page_visit" to "REFRESH"), fragment.viewModel!!.pageFetches.last())
    }

    @Test
    fun handCricketRewardsReloadOnlyForTheirPageType() {
        // Only the reload with the rewards' own post body is answered with results (pages other tests left open hear the bus too).
        serveApi().dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                okhttp3.mockwebserver.MockResponse().setBody(if (request.body.readUtf8() == "{\"id\":1}") """{"results":[]}""" else "{}")
        }
        val args = android.os.Bundle().apply { putSerializable(HCRewardsFragment.ARG_INIT_MODEL, HCRewardsFragment.InitModel("rewards")) }
        val intent = FragmentHostActivity.intent(org.robolectric.RuntimeEnvironment.getApplication(), HCRewardsFragment::class.java, args)
        val rewards = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get().supportFragmentManager.fragments.single() as HCRewardsFragment
        // An event for the lobby page type must not reload the rewards page; only the next event,
        // whose page type matches the InitModel, does.
        EventBus.post(BusEvent(TriviaRefreshPagesEvent, TriviaRefreshPagesModel("{}", "lobby")))
        EventBus.post(BusEvent(TriviaRefreshPagesEvent, TriviaRefreshPagesModel("{\"id\":1}", "rewards")))
        awaitMain { rewards.viewModel!!.rewardsLD.value?.results != null }
        // An empty but non-null list shows that the matching reload really ran.
        assertEquals(0, rewards.viewModel!!.rewardsLD.value!!.results!!.size)
    }

    @Test
    fun theFeedLoadsItsPostsAndAWrittenPostIsSubmitted() {
        // Responses are served in request order: the first answer, then the feed page, then the
        // reply to the submitted post.
        serveApi("{}", """{"results":[{"type":"feed_snippet_type_11","snippetData":{"buttonData":{"clickAction":{"type":"open_action_sheet","data":{"title":{"text":"Share"}}}}}},
            {"type":"title_rv"},{"type":"universal_overlay"}],"autoplay_snippet":{"type":"title_rv","snippetData":{"titleData":{"text":"Video"}}}}""", """{"show_info_popup":true}""")
        val post = Robolectric.buildActivity(com.zomato.reviewsFeed.ReviewActivity::class.java).setup().get().supportFragmentManager.fragments[0] as BaseFeedPostFragment
        awaitMain { post.adapter().size() > 0 }
        // The adapter is expected to hold three items, with the autoplay snippet's title at index
        // 1.
        assertEquals(3, post.adapter().size())
        assertEquals("Video", (post.adapter().getItem(1) as com.zomato.ui.lib.utils.rv.data.TitleRvData).titleData!!.text)
        // Creates and binds a holder for item 0 outside the RecyclerView and clicks it, firing its
        // open_action_sheet action.
        post.adapter().createViewHolder(post.recyclerView(), 0).also { post.adapter().bindViewHolder(it, 0) }.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = post.childFragmentManager.findFragmentByTag("ActionsBottomSheet") as ActionsBottomSheet
        assertEquals("Share", sheet.data!!.title!!.text)
        post.writePostButton!!.performClick()
        // The intent started by the write-post click is replayed into a new host activity so the
        // post page can be driven directly.
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(post.activity).nextStartedActivity).setup().get().supportFragmentManager.fragments.single() as FeedPostFragment
        page.postText!!.setText("Tasty")
        (page.requireView() as ViewGroup).getChildAt(1).performClick()
        // After text is entered and the root's second child is clicked, waits for the submit
        // result, which must be true.
        awaitMain { page.postSubmittedLD.value != null }
        assertEquals(true, page.postSubmittedLD.value)
    }

    @Test
    fun paymentScreensCloseWithTheirResults() {
        val banks = Robolectric.buildActivity(BankOptionsActivity::class.java).setup().get()
        // Choosing a bank finishes the screen with RESULT_OK, puts the bank in the bank extra, and
        // logs an analytics event whose first parameter is the bank id.
        banks.bankSelectedLD.value = BankSelectionEvent(PaymentBank(7, "HDFC"), "bank")
        assertTrue(banks.isFinishing && shadowOf(banks).resultCode == Activity.RESULT_OK)
        assertEquals("HDFC", (shadowOf(banks).resultIntent.getSerializableExtra("bank") as PaymentBank).name)
        assertEquals("SDKBankOptionsBankSelected" to "7", PaymentsAnalytics.events.last().let { it.first to it.second[0] })

        val transfer = Robolectric.buildActivity(BankTransferVerificationActivity::class.java).setup().get()
        // A result of 2 keeps the screen open; only 1 finishes it with RESULT_OK.
        transfer.verificationResult.value = 2
        assertFalse(transfer.isFinishing)
        transfer.verificationResult.value = 1
        assertTrue(transfer.isFinishing && shadowOf(transfer).resultCode == Activity.RESULT_OK)

        val retry = RetryV2BottomSheetFragment()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        retry.show(host.supportFragmentManager, "retry")
        ShadowLooper.idleMainLooper()
        // The retry sheet's result intent is expected to finish the host activity, with this
        // intent as its result.
        retry.viewModel!!.finishWithResult.value = Intent().putExtra("status", "retried")
        assertTrue(host.isFinishing && shadowOf(host).resultIntent.getStringExtra("status") == "retried")
    }

    @Test
    fun theCreditLineSignUpShowsItsOfferOrItsState() {
        val server = serveApi("""{"creditLimitAmount":"₹5,000"}""")
        val activity = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java).setup().get()
        // Waits until the served limit amount is shown; the no-content view and the grace period
        // message must then be hidden.
        awaitMain { activity.creditLimitAmountText.text.isNotEmpty() }
        assertEquals(View.GONE, activity.noContentView.visibility)
        assertEquals("₹5,000", activity.creditLimitAmountText.text.toString())
        assertEquals(View.GONE, activity.gracePeriodMessageText.visibility)
        server.shutdown()
    }
}
