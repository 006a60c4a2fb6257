/*
 * Robolectric tests that host screens, push values into their LiveData or onto the EventBus, and
 * check the views, adapters or view-model state that follow. Setting a LiveData value on the main
 * thread delivers it at once to active observers, so most checks come straight after the set. host
 * attaches each fragment to a fresh HomeActivity, and payloads records which adapter rows were
 * notified and with what. Tests that load over the network serve canned JSON from a local server,
 * then wait on the main looper until the screen shows the answer. Row and PropRow are minimal list
 * items that carry only the ids or prop keys a screen matches on.
 */
package androidx.camera.camera2.internal

import com.application.zomato.app.awaitMain
import com.application.zomato.app.serveApi
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.assertShows
import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.feedingindia.cartPage.view.ZDonationOptionsData
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.pro.membership.domain.ProMembershipPageState
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.bookmarks.NitroBookmarksViewModel
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.offerwall.v3.view.UpdatePromoCodeSelectionStatus
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3Repository
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3SnippetUpdater
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ParentIdProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.data.action.RefreshSubTabsEvent
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.UpdateRadioButtonSelectionStatus
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import com.zomato.walletkit.wallet.utils.ZWalletEvent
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.ViewEvent

@RunWith(RobolectricTestRunner::class)
class I0ObserverTest {

    /**
     * Builds and fully sets up a new HomeActivity on each call, so every hosted fragment gets its
     * own activity.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Arguments are set before the fragment is attached, so they are already in place when it is
     * created.
     */
    private fun <T : Fragment> host(fragment: T, args: Bundle? = null): T {
        fragment.arguments = args
        // show() commits its transaction asynchronously under the tag f, and commitNow can leave
        // posted work behind, so the idle below runs both before the fragment is returned.
        if (fragment is DialogFragment) fragment.show(home().supportFragmentManager, "f")
        else home().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    /** Row payloads the adapter sends, by position. */
    private fun payloads(adapter: UniversalAdapter) = HashMap<Int, Any?>().also { map ->
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) {
                map[start] = payload
            }
        })
    }

    /**
     * Matched only by id and parentId, which lets the promo test line rows up with a selection.
     */
    class Row(override val id: String?, override val parentId: String?) : UniversalRvData, ParentIdProvider
    class PropRow(override val propIds: Set<String>?) : UniversalRvData, ZomatoPayV3SnippetUpdater.PropsDependent

    @Test
    fun aRedirectedCameraLiveDataReEmitsTheValuesOfItsSource() {
        val live = j0.a_2<Any?>()
        // The test expects i0 built on the live data to pass the value it is given through to that
        // live data's value.
        i0(live, 0).onChanged("open")
        assertEquals("open", live.value)
    }

    @Test
    fun theFeedingIndiaCartKeepsOneDonationOptionAndHidesItsButtonWhenTheCheckboxIsUnticked() {
        val cart = host(FeedingIndiaCartFragment())
        // Both options start selected, so the following checks show that selecting one clears the
        // other.
        val a = ZDonationOptionsData("a", true)
        val b = ZDonationOptionsData("b", true)
        cart.adapter().setData(listOf(a, b))
        cart.itemSelectedLD.value = ZDonationOptionsData("a")
        assertTrue(a.isSelected)
        assertFalse(b.isSelected)
        cart.itemSelectedLD.value = CitizenShipCheckbox(false)
        assertEquals(View.GONE, cart.cartButtonContainer.visibility)
        // A checkbox value of null shows the button container again; only an explicit false hides
        // it.
        cart.itemSelectedLD.value = CitizenShipCheckbox(null)
        assertEquals(View.VISIBLE, cart.cartButtonContainer.visibility)
    }

    @Test
    fun listsAndTitlesShowWhatTheirScreensObserve() {
        // The calendar's overlay covers the content while it loads; its left icon closes the page.
        val calendar = host(LegendsCalendarFragment())
        assertEquals(View.VISIBLE, calendar.nitroOverlay!!.visibility)
        assertEquals(View.GONE, calendar.contentView!!.visibility)
        calendar.leftIconView!!.performClick()
        assertTrue(calendar.requireActivity().isFinishing)

        // The show's page loads its data through the app's API; the answer gives the bottom sheet its title, subtitles, tabs and share button.
        val server = serveApi("""{"bottom_sheet":{"header":{"title":{"text":"Episodes"},"subtitle1":{"text":"Drama"},"subtitle2":{"text":"Season 2"},"subtitle3":{"text":"8 episodes"},"share_data":{"text":"Watch"}},"tabs":[{"title":"S1","seasons":[{"title":{"text":"First season"},"snippets":[{"type":"title_rv","snippetData":{"titleData":{"text":"Pilot"}}}]}]},{"title":"S2"}]}}""")
        // The show id is passed as an extra, and the request path built from it is checked next.
        val tv = Robolectric.buildActivity(TvShowDetailActivity::class.java, android.content.Intent().putExtra(TvShowDetailActivity.EXTRA_SHOW_ID, "5")).setup().get()
        // takeRequest blocks until the page's first call arrives; the path carries the id plus the
        // extra query parameters added to every call.
        assertEquals("/tv_show_detail?show_id=5&lang=en&app_version=5.1.7", server.takeRequest().path)
        // The answer is handled off the main thread, so this waits on the main looper until the
        // title has text.
        awaitMain { tv.bottomSheetTitle.text.isNotEmpty() }
        server.shutdown()
        assertEquals("Episodes", tv.bottomSheetTitle.text.toString())
        assertEquals("Drama", tv.bottomSheetSubtitle1.text.toString())
        assertEquals("Season 2", tv.bottomSheetSubtitle2.text.toString())
        assertEquals("8 episodes", tv.bottomSheetSubtitle3.text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(tv.tabLayout.visibility, tv.shareButton.visibility))
        // The first tab's list shows its season's title and episodes.
        com.application.zomato.app.assertShows(tv.viewpager, "First season", "Pilot")
    }

    @Test
    fun screensHandTheObservedValueToTheirHandlers() {
        val rows = listOf<UniversalRvData>(TitleRvData(TextData("Half plate")), TitleRvData(TextData("Full plate")))
        val change = host(ChangeCustomizationFragment())
        change.itemsLD.value = rows
        com.application.zomato.app.assertShows(change.requireView(), "Half plate", "Full plate")

        // The collection screen gets one row, then an update holding that same row object.
        val collection = host(CollectionDetailsFragment())
        val snippet = TitleRvData()
        collection.adapter.setData(listOf(snippet))
        // The observer is registered after setData, so only the update's notification is recorded.
        val collectionPayloads = payloads(collection.adapter)
        collection.snippetUpdateLD.value = snippet
        // containsKey is used because the payload for row 0 may be null.
        assertTrue(collectionPayloads.containsKey(0))

        val pro = host(ProMembershipFragment())
        pro.membershipChangedLD.value = Unit
        // assertSame holds because the page state is the single Loading instance.
        assertSame(ProMembershipPageState.Loading, pro.pageStateLD.value)

        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val faqHost = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, com.application.zomato.app.AppDeepLinks.intent(app, android.net.Uri.parse("app://gold_faq"))).setup().get()
        // Runs the host's pending transaction so the link's fragment is added; single() fails
        // unless exactly one fragment is present.
        faqHost.supportFragmentManager.executePendingTransactions()
        val faq = faqHost.supportFragmentManager.fragments.single() as GoldFaqFragment
        var handed: ButtonData? = null
        // The listener is replaced after the fragment is created; the check below requires the
        // exact ButtonData object to be handed through.
        faq.listener = object : GoldFaqFragment.Listener {
            override fun handleButtonData(buttonData: ButtonData) {
                handed = buttonData
            }
        }
        val button = ButtonData("Join")
        faq.buttonClickLD.value = button
        assertSame(button, handed)

        // The two bodies are served in order: the first load gets one separator row, and the
        // reload gets an empty list.
        val server = com.application.zomato.app.serveApi("""[{"type":"separator_item"}]""", "[]")
        val bookmarks = com.application.zomato.app.openLink<NitroBookmarksActivity>("zomato://bookmarks")
        val state = (bookmarks.viewModel as NitroBookmarksViewModel).bookmarks.loadState
        com.application.zomato.app.awaitMain { state.value?.data != null }
        // The bookmark status event starts a reload: the state turns LOADING at once, and the
        // second answer then replaces the data.
        com.zomato.commons.events.EventBus.post(com.zomato.commons.events.BusEvent(com.library.zomato.ordering.data.BookmarkStatusEvent, true))
        assertEquals(Resource.Status.LOADING, state.value!!.status)
        com.application.zomato.app.awaitMain { state.value?.data != null }
        server.shutdown()
        // The reload's empty list replaces the first load's row.
        assertEquals(emptyList<Any>(), state.value!!.data)

        val shared = Robolectric.buildActivity(SaveSharedAddressActivity::class.java).setup().get()
        shared.itemsLD.value = listOf(TitleRvData(TextData("Flat 4B")), TitleRvData(TextData("Baker Street")))
        assertShows(shared.window.decorView, "Flat 4B", "Baker Street")

        val feedback = host(FeedbackFragment())
        feedback.submitEnabledLD.value = false
        assertFalse(feedback.submitButton.isEnabled)

        val money = host(ZMoneyBottomSheet())
        EventBus.post(BusEvent(ZWalletEvent, MoneySelectionBottomSheetData()))
        // Posting the wallet event is enough to start a page load.
        assertEquals(Resource.Status.LOADING, money.viewModel!!.pageLD.value!!.status)

        val sheet = host(GenericBottomSheetV2())
        sheet.closeEventLD.value = Unit
        // The close event dismisses the sheet through a transaction that only runs on this idle,
        // after which the sheet is no longer added.
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theSubscriptionFooterUsesTheGradientButtonOrAPlainDefaultOne() {
        val page = host(SubscriptionFragment())
        // The gradient is created with a corner radius of 1; the footer overwrites it on this same
        // object, as the check against dpToPx(12) shows.
        val gradient = GradientColorData(listOf(ColorData("red", "500")), cornerRadius = 1)
        page.viewModel!!.footerDataLD.value = SubscriptionFooterData(topTitle = TextData("Join"), buttonData = ButtonData("Buy", gradientColorData = gradient))
        assertEquals(View.GONE, page.footerButton!!.visibility)
        assertEquals(View.VISIBLE, page.gradientButtonContainer!!.visibility)
        assertEquals(dpToPx(12), gradient.cornerRadius)
        assertEquals("Buy", page.gradientButtonText.text.toString())
        // The footer container's visibility only changes after posted work runs.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, page.footerContainer!!.visibility)

        val plain = ButtonData("Buy")
        // With a plain button, the footer fills in the button's defaults on the object passed in,
        // size large and type solid. With visibleAfter set, the footer stays hidden after idling.
        page.viewModel!!.footerDataLD.value = SubscriptionFooterData(visibleAfter = 5, buttonData = plain)
        assertEquals(View.GONE, page.gradientButtonContainer!!.visibility)
        assertEquals("large", plain.size)
        assertEquals("solid", plain.type)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, page.footerContainer!!.visibility)
    }

    @Test
    fun theHomeShowsItsToastWhileItIsNotFinishing() {
        val activity = home()
        activity.getHomeViewModel().toastMessageLD.value = "Order placed"
        assertEquals("Order placed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theDineTimelineAppliesOnlyTheFlaggedPartsAndAppendsAPageOnSuccess() {
        serveApi("""{"rvItems":[{"type":"title_rv","snippetData":{"titleData":{"text":"Table 12"}}},{"type":"title_rv","snippetData":{"titleData":{"text":"Rooftop"}}}],"updateRvItems":true,"requestType":"normal"}""")
        // The timeline is opened through its link, and single() requires the host activity to hold
        // exactly one fragment.
        val timeline = com.application.zomato.app.openLink<androidx.fragment.app.FragmentActivity>("zomato://dine_history").supportFragmentManager.fragments.single() as DineTimelineFragment
        awaitMain { timeline.adapter().items.isNotEmpty() }
        com.application.zomato.app.assertShows(timeline.requireView(), "Table 12", "Rooftop")
        // The rows are copied with toList so the snapshot keeps the first page after the adapter
        // changes.
        val first = timeline.adapter().items.toList()
        assertNull(timeline.requestType)
        val next = TitleRvData()
        timeline.pageModelLD.value = DineTimelinePageModel(
            rvItems = listOf(next), loadMoreRequestState = UniversalAdapter.LoadMoreRequestState.SUCCESS, updateLoadMoreRequestStatus = true,
        )
        // The second page's row is appended after the two served rows rather than replacing them,
        // and the adapter takes the model's load-more state.
        assertEquals(first + next, timeline.adapter().items)
        assertEquals(UniversalAdapter.LoadMoreRequestState.SUCCESS, timeline.adapter().loadMoreRequestState)
    }

    @Test
    fun theHomeListRefreshesItsSubTabsOnlyForItsOwnTabs() {
        // The list is given one tab id through its tab_ids argument.
        val list = host(HomeListFragment(), Bundle().apply { putStringArrayList("tab_ids", arrayListOf("delivery")) })
        var reloads = 0
        // observeForever counts every reload request without needing a lifecycle owner.
        list.getViewModel().reloadRequests.observeForever { reloads++ }
        // An event that lists only other tabs causes no reload; listing this tab among others
        // causes exactly one.
        EventBus.post(BusEvent(RefreshSubTabsEvent, RefreshSubTabsData(listOf("dining"))))
        assertEquals(0, reloads)
        EventBus.post(BusEvent(RefreshSubTabsEvent, RefreshSubTabsData(listOf("dining", "delivery"))))
        assertEquals(1, reloads)
    }

    @Test
    fun theCustomisationAddButtonAddsWhenEnabledAndExplainsWhenDisabled() {
        val sheet = host(BaseMenuCustomizationFragment())
        sheet.addButtonEnabledLD.value = true
        assertTrue(sheet.isAddButtonEnabled)
        // While enabled, a click publishes Unit on addItemLD; while disabled, the same click shows
        // the required-choices toast instead.
        sheet.footerButton().performClick()
        assertEquals(Unit, sheet.addItemLD.value)
        sheet.addButtonEnabledLD.value = false
        assertFalse(sheet.isAddButtonEnabled)
        sheet.footerButton().performClick()
        assertEquals(sheet.getString(com.application.zomato.R.string.customisation_make_required_choices), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePromoPageRebindsOnlyTheRowOfTheChangedSelection() {
        val page = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, com.application.zomato.app.AppDeepLinks.intent(org.robolectric.RuntimeEnvironment.getApplication(), android.net.Uri.parse("app://offer_wall_v3"))).setup().get().supportFragmentManager.fragments.single() as PromoFragmentV3
        // The second row's ids differ from the selection's in letter case only.
        page.adapter().setData(listOf(Row("c1", "p"), Row("C2", "P")))
        val sent = payloads(page.adapter())
        page.promoSelectionLD.value = UpdatePromoCodeSelectionStatus("c2", "p", true)
        // The payload lands on position 1, so the selection c2 with parent p matched the row C2
        // with parent P, regardless of case. Position 0 gets no notification.
        val payload = sent[1] as UpdateRadioButtonSelectionStatus
        assertTrue(payload.isSelected)
        assertFalse(sent.containsKey(0))
        // A code that no row carries sends nothing, so the map still holds one entry.
        page.promoSelectionLD.value = UpdatePromoCodeSelectionStatus("c3", "p", true)
        assertEquals(1, sent.size)
    }

    @Test
    fun theRatingFormLoadsAFormWithARequestAndOtherwiseRefreshesItsRows() {
        // The first body is the form, whose bottom button calls rating/submit on tap; the second
        // body is that call's answer.
        val server = com.application.zomato.app.serveApi("""{"bottom_button":{"text":"Submit","clickAction":{"type":"api_call_on_tap","data":{"url":"rating/submit"}}}}""", """{"status":"success","message":"Thanks"}""")
        val sheet = com.application.zomato.app.openLink<androidx.fragment.app.FragmentActivity>("zomato://rating_form?api_data=form").supportFragmentManager
            .also { org.robolectric.shadows.ShadowLooper.idleMainLooper() }.fragments.single() as RatingFormBottomSheet
        com.application.zomato.app.awaitMain { sheet.viewModel!!.loadStateLD.value?.status == Resource.Status.SUCCESS }
        assertEquals("/rating_form?api_data=form&lang=en&app_version=5.1.7", server.takeRequest().path)
        val plain = GenericFormBottomSheetData()
        EventBus.post(BusEvent(GenericFormBottomSheetEvent, plain))
        // A form posted on the bus is stored as the very same object, with no reload.
        assertSame(plain, sheet.viewModel!!.formDataLD.value)
        // Its button submits the form: the answer's message is told and the sheet closes.
        (sheet.contentContainer().getChildAt(0) as com.zomato.ui.atomiclib.atom.ZButton).apply { assertEquals("Submit", text.toString()) }.performClick()
        com.application.zomato.app.awaitMain { !sheet.isAdded }
        // The query is cut off because every call carries extra parameters.
        assertEquals("/rating/submit", server.takeRequest().path!!.substringBefore('?'))
        server.shutdown()
        assertEquals("Thanks", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theZomatoPayCartRedrawsTheSnippetsShowingAChangedProp() {
        val cart = host(ZomatoPayV3CartFragment())
        cart.adapter().setData(listOf(PropRow(setOf("tip")), PropRow(setOf("total"))))
        // The page response holds a sticky snippet that also depends on total.
        val sticky = PropRow(setOf("total"))
        cart.repository.value.response = ZomatoPayV3Repository.PageResponse(sticky)
        val sent = payloads(cart.adapter())
        cart.propsChangedLD.value = setOf("total")
        // Of the two rows, only the one that depends on total is redrawn, and the sticky snippet
        // taken from the response is the same object.
        assertEquals(setOf(1), sent.keys)
        assertSame(sticky, cart.topStickySnippet)
    }

    @Test
    fun theGiftCartReloadsAndTracksAProfileUpdate() {
        val server = okhttp3.mockwebserver.MockWebServer()
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            // Cart calls get a body with a cart button; any other path gets an empty object.
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse()
                .setBody(if (request.path!!.startsWith("/gift_card/cart")) """{"cart_button":{"titleData":{"text":"Pay"}}}""" else "{}")
        }
        server.start()
        // Network calls are pointed at the local server before the fragment is hosted, so its
        // first load goes there.
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.application.zomato.app.ZomatoNetworkConfig(server.url("/").toString()))
        val cart = host(GiftCartFragment())
        // The cart loads as the page opens; its cart button shows under it.
        val until = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, sleeping briefly and idling the main looper, so callbacks
        // from the background load can run.
        while (cart.cartButton!!.cartButtonData == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Pay", cart.cartButton!!.cartButtonData!!.titleData!!.text)
        assertEquals(View.VISIBLE, cart.bottomLayout!!.visibility)
        server.shutdown()
        // A profile update starts a cart reload and queues a tracking event; the server is already
        // shut down, so only the LOADING state is checked.
        cart.profileUpdatedLD.value = Unit
        assertEquals(Resource.Status.LOADING, cart.viewModel!!.cartLD.value!!.status)
        assertEquals("GiftCardCartProfileUpdated", Jumbo.queue.last().eventName)
    }

    @Test
    fun theCreditLineSignUpShowsItsStateAndReturnsTheLinkedWallet() {
        val controller = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java).setup()
        val activity = controller.get()
        val events = activity.getViewModel().viewEventLD
        // Loading disables the sign-up button; a failure enables it again and shows its message as
        // a toast.
        events.value = ViewEvent.Loading
        assertFalse(activity.signUpButton.isEnabled)
        events.value = ViewEvent.Failure("No limit")
        assertTrue(activity.signUpButton.isEnabled)
        assertEquals("No limit", ShadowToast.getTextOfLatestToast())
        // Success returns RESULT_OK with the wallet id in the linked_wallet extra, and the
        // activity finishes.
        events.value = ViewEvent.Success(null, "wallet-1")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("wallet-1", shadowOf(activity).resultIntent.getSerializableExtra("linked_wallet"))
        assertTrue(activity.isFinishing)
    }
}
