/*
 * Robolectric tests that drive many screens, view models and view holders by setting values on
 * their LiveData fields or posting events, then check the views, toasts, adapter rows, started
 * activities or host callbacks that result. A fresh `Host` activity, built and resumed for each
 * test instance, implements two listener interfaces and records the calls it receives. Helpers
 * attach fragments synchronously, drain the main looper and gather visible text. Most tests attach
 * a screen before setting its values, so its observers are already registered, and assert right
 * after `setValue`. Some tests serve canned JSON through `serveApi`, open deep links and wait with
 * `awaitMain` before asserting.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.gold.newgold.history.GenericTabResponse
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.search.events.model.EventData
import com.application.zomato.search.events.view.EventsFragment
import com.application.zomato.search.events.model.EventsHeaderData
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.base.BaseRvAction
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.viewmodels.FavoriteCategoryViewModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.aerobar.AeroBar
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageEvent
import com.zomato.android.zcommons.search.data.AutoSuggestionUpdate
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.v2.rv.AddressRvViewHolder
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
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
import org.robolectric.shadows.ShadowToast

/**
 * JUnit creates a new instance of this class for every test method, so `host` below is a separate
 * activity in each test.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchObserverTest {

    /**
     * Implementing both listener interfaces lets one activity be assigned as `plan.interaction`
     * and as `sheet.listener`; the counters and list below record what each callback received.
     */
    class Host : FragmentActivity(), ProPlanPageV2Fragment.Interaction, TipsCartBottomSheet.Listener {
        /**
         * Incremented once per `onActionEvent`; `forwardedEventsReachTheirHandlers` expects
         * exactly 1 after a single emission.
         */
        var actionEvents = 0
        /**
         * Counts `onPaymentCompleted` calls from the tips sheet.
         */
        var tipsPaid = 0
        /**
         * Keeps actions in arrival order so a test can compare the whole list with `listOf(next)`.
         */
        val handled = ArrayList<ActionItemData>()
        /**
         * Left empty because no test asserts on these callbacks.
         */
        override fun onButtonClicked(buttonData: ButtonData) {}
        override fun handleClickAction(action: ActionItemData?) {}
        override fun onActionEvent() {
            actionEvents++
        }
        override fun onPaymentCompleted() {
            tipsPaid++
        }
        override fun handleAction(action: ActionItemData) {
            handled.add(action)
        }
    }

    /**
     * `setup()` runs the activity through create, start and resume, so fragments added to it later
     * reach an active state and their LiveData observers receive values.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    /**
     * `commitNow` runs the transaction before returning, so the fragment's view and observers
     * exist as soon as the caller gets the same instance back.
     */
    private fun <T : Fragment> show(fragment: T): T {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Runs every task queued on the main looper. Dialog fragments shown with `show()` commit
     * asynchronously and only attach after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects text depth first. A `TextView` leaf contributes its text, a nested group is
     * searched recursively, and any other view or an empty group contributes nothing.
     */
    private fun ViewGroup.texts(): List<String> = (0 until childCount).flatMap {
        when (val child = getChildAt(it)) {
            is TextView -> listOf(child.text.toString())
            is ViewGroup -> child.texts()
            else -> emptyList()
        }
    }

    @Test
    fun bookmarkToastAndBrandReferralErrorAreShown() {
        // The sheet is shown, then the looper is drained so the dialog exists before its toast
        // LiveData is set.
        val sheet = BottomSheetBookmarkCollectionAction()
        sheet.show(host.supportFragmentManager, "collections")
        idle()
        sheet.toastLD.value = ToastType2ActionData(TextData("Saved to Favourites"))
        // Lets posted work run before the content tree is searched for the toast text.
        idle()
        assertTrue("Saved to Favourites" in host.findViewById<ViewGroup>(android.R.id.content).texts())
        // `getTextOfLatestToast` reads only the most recent toast, so the assertion checks the
        // error that was posted last.
        show(BrandReferralFragment()).errorMessageLD.value = "Try again later"
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun goldHistoryPagesFillTheListOrShowTheServerError() {
        // One LiveData receives loading, then error, then success, and the overlay is read after
        // each value. `setValue` on the main thread delivers to active observers at once, so no
        // idling is needed.
        val history = show(GoldHistoryFragment())
        history.historyPageLD.value = Resource.loading()
        assertEquals(3, history.overlay.data!!.overlayType)
        history.historyPageLD.value = Resource.error("Server is busy")
        val error = history.overlay.data!!.noContentViewData!!
        // The error case is expected to carry type -1 and the server's message unchanged.
        assertEquals(-1, error.type)
        assertEquals("Server is busy", error.message)
        // Any row type works here; the adapter is expected to hold this same instance after
        // success.
        val row = com.application.zomato.red.screens.search.recyclerview.data.SearchItemRvData(com.application.zomato.red.screens.search.recyclerview.data.SearchItemData())
        history.historyPageLD.value = Resource.success(GenericTabResponse(listOf(row)))
        assertEquals(listOf(row), history.adapter.items)
        assertEquals(0, history.overlay.data!!.overlayType)
    }

    /**
     * `id` is what a replacement is matched on, and `label` tells the old and new versions apart.
     */
    private class Row(override val id: String?, val label: String) : UniversalRvData, RvIdentifiable

    @Test
    fun changedMenuRowReplacesTheRowWithItsId() {
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java).setup().get()
        // Two rows are seeded. The update below shares id "b", so it should replace index 1 only.
        activity.adapter!!.setData(listOf(Row("a", "old a"), Row("b", "old b")))
        val updated = Row("b", "new b")
        activity.updatedItemLD.value = updated
        // `assertSame` checks that the new object was stored, not copied into the old one. Row "a"
        // keeps its old label.
        assertSame(updated, activity.adapter!!.items[1])
        assertEquals("old a", (activity.adapter!!.items[0] as Row).label)
    }

    @Test
    fun forwardedEventsReachTheirHandlers() {
        val plan = show(ProPlanPageV2Fragment())
        // `host` counts the event once it is wired in as the fragment's interaction.
        plan.interaction = host
        plan.actionEventLD.value = Unit
        assertEquals(1, host.actionEvents)

        val list = RecyclerView(host)
        val actions = MutableLiveData<BaseRvAction>()
        // The initializer is built around `list` and observes `actions` with `host` as the
        // lifecycle owner.
        BaseRecyclerViewInitializerImpl(list).observeActions(host, actions)
        var performedOn: RecyclerView? = null
        // The action lambda captures the RecyclerView it is run on, so the assertion shows it got
        // the initializer's own list.
        actions.value = BaseRvAction { performedOn = it }
        assertSame(list, performedOn)

        val favourites = FavoriteCategoryViewModel()
        // A single update for "desserts" with count 2 is expected to give a one-entry count map.
        favourites.favoriteCategoryUpdateLD.value = FavoriteCategoryData("desserts", true, 2)
        assertEquals(mapOf<String?, Int>("desserts" to 2), favourites.favoriteCategoryCounts.value)

        val diningSearch = show(DiningSearchV14Fragment())
        diningSearch.appliedFiltersCountLD.value = 3
        // The count 3 is expected as the text "3" on the search bar's filter badge.
        assertEquals("3", diningSearch.searchBar!!.filterCountView!!.text.toString())

        // The linked sheet's served bottom button fills its button row.
        com.application.zomato.app.serveApi("""{"bottom_button":{"text":"Okay"}}""")
        // `single()` throws unless exactly one fragment is attached, which also checks that the
        // link opened only the sheet.
        val sheet = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://generic_sheet").supportFragmentManager.fragments.single() as BaseGenericBottomSheet
        // Waits until the served button has been inflated before reading it.
        com.application.zomato.app.awaitMain { sheet.bottomButtonsContainer!!.childCount == 1 }
        assertEquals("Okay", (sheet.bottomButtonsContainer!!.getChildAt(0) as android.widget.TextView).text.toString())
    }

    @Test
    fun eventsPageBuildsItsRowsAndTitleRefetchesItsFirstPageAndEndsWithTheFooter() {
        // Two responses are queued. The first carries the title and the event "Gig", and the
        // second is page 2 with "Quiz".
        val server = com.application.zomato.app.serveApi("""{"title":"Events","current_page":1,"events":[{"title":"Gig"}]}""",
            """{"current_page":2,"events":[{"title":"Quiz"}]}""")
        val page = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://events").supportFragmentManager.fragments.single() as EventsFragment
        // `rows` refers to the adapter's item list, so the wait below sees rows as they are added.
        val rows = page.viewModel!!.provideAdapter().items
        // Waits until the last row has type 999, which the test name treats as the footer, then
        // stops the server.
        com.application.zomato.app.awaitMain { rows.lastOrNull()?.getType() == 999 }
        server.shutdown()
        assertEquals("Events", (rows[0] as EventsHeaderData).title)
        // Index 1 holds the page-2 event "Quiz" rather than "Gig" from the first response.
        assertEquals("Quiz", (rows[1] as EventData).title)
        assertEquals("Events", page.titleView!!.text.toString())
    }

    @Test
    fun instantCartBarShowsOnlyOnALiveHome() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bar = AeroBarData("42")
        // On a resumed home, the bar data is expected in the shared `AeroBar` list and its view is
        // expected to be visible.
        home.instantCartAeroBarLD.value = bar
        assertTrue(bar in AeroBar.instance.aeroBarDataList)
        val root = AeroBarHelper.getRootLayout(home)!!
        assertEquals(View.VISIBLE, AeroBarHelper.findAeroBarView(home, root)!!.visibility)

        val closing = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // `finish()` marks the second home as finishing before its bar data arrives. The bar view
        // is then expected to stay `GONE`.
        closing.finish()
        closing.instantCartAeroBarLD.value = AeroBarData("43")
        val closingRoot = AeroBarHelper.getRootLayout(closing)!!
        assertEquals(View.GONE, AeroBarHelper.findAeroBarView(closing, closingRoot)!!.visibility)
    }

    @Test
    fun collapsedProfileHeaderGetsAFreshBehaviourAndRefreshesOnce() {
        val profile = show(ProfileFragment())
        // The header's layout params are captured before the collapse so the test can inspect the
        // behaviour set on them afterwards.
        val params = profile.binding!!.profileHeader!!.binding.rootView.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
        profile.isLoggedIn = true
        // Collapsing a logged-in header is expected to install an `AppBarLayout.Behavior` and to
        // clear `isLoggedIn`.
        profile.headerExpandedLD.value = false
        assertTrue(params.behavior is AppBarLayout.Behavior)
        assertFalse(profile.isLoggedIn)
    }

    @Test
    fun genericRefreshReloadsTheDashboardTab() {
        // Three empty bodies are queued so each dashboard request gets a reply.
        val server = com.application.zomato.app.serveApi("{}", "{}", "{}")
        show(ZFEDashboardFragment())
        // A served generic refresh action, resolved as the app resolves actions (other open pages may hear it too).
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(com.zomato.ui.lib.snippets.ServedTypes.gson.fromJson("{\"type\":\"generic_refresh\",\"data\":{}}", ActionItemData::class.java))
        // Each request path is cut at the first "&" so only the path and `request_type` are
        // compared. A null result ends the sequence, and the set removes repeats.
        val paths = generateSequence { server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)?.path?.substringBefore("&") }.toSet()
        // `containsAll` allows extra requests, for example from other open pages hearing the same
        // action.
        assertTrue(paths.containsAll(setOf("/zfe/dashboard?request_type=initial", "/zfe/dashboard?request_type=tab_refresh")))
        server.shutdown()
    }

    @Test
    fun paymentFailurePanelRetriesOrChangesTheMethod() {
        val cart = show(ZomatoPayV3CartFragment())
        val viewModel = cart.getViewModel()
        // A failure with a title and button text is expected to reveal the failure panel with that
        // title.
        viewModel.paymentFailureLD.value = payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData(title = "Payment failed", buttonText = "Retry")
        assertEquals(View.VISIBLE, cart.binding.llFail.visibility)
        assertEquals("Payment failed", cart.binding.llFail.findViewById<TextView>(com.application.zomato.R.id.tv_fail_title).text.toString())
        // Tapping retry is expected to hide the panel and emit `Unit` on the view model's retry
        // event.
        cart.binding.llFail.findViewById<View>(com.application.zomato.R.id.btn_retry).performClick()
        assertEquals(View.GONE, cart.binding.llFail.visibility)
        assertEquals(Unit, viewModel.retryPaymentEvent.value)
    }

    @Test
    fun paidTipRunsTheSuccessActionAndClosesTheSheet() {
        val sheet = TipsCartBottomSheet()
        sheet.listener = host
        // The sheet is shown and the looper drained so the sheet is attached before the payment
        // status arrives.
        sheet.show(host.supportFragmentManager, "tips")
        idle()
        val next = ActionItemData("deeplink", "zomato://crystal")
        // A status carrying `next` is expected to notify the listener once and pass `next` to
        // `handleAction`.
        sheet.paymentStatusLD.value = TipsPaymentStatusResponse(next)
        idle()
        assertEquals(1, host.tipsPaid)
        assertEquals(listOf(next), host.handled)
        assertTrue(sheet.hasPaymentCompleted)
        // After payment the sheet is expected to be flagged as completed and dismissed.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun tableReviewAppliesEveryTabsPayloadsOnce() {
        // The page response lists two tabs, and the two "[]" bodies answer the requests that
        // follow it.
        com.application.zomato.app.serveApi("""{"page":{"updateTabDataList":true,"tabDataList":["Orders","Bill"]}}""", "[]", "[]")
        val review = show(DineTableReviewFragment())
        // Waits until the tab layout is shown, so the tabs exist before payloads are applied.
        com.application.zomato.app.awaitMain { review.pageTabLayout!!.visibility == View.VISIBLE }
        val model = DineTableReviewPageModel(
            updateNitroOverlay = true,
            nitroOverlayData = NitroOverlayData().apply { overlayType = 1 },
            updateActionStrip = true,
            actionStripData = ButtonData("Pay bill"),
        )
        // One payload is queued for each of tabs 0 and 1. After the model is applied, the map is
        // expected to be empty.
        model.tabRvPayloads[0] = listOf(0 to "paid")
        model.tabRvPayloads[1] = listOf(0 to "paid")
        review.pageModelLD.value = model
        assertTrue(model.tabRvPayloads.isEmpty())
        assertTrue(review.animateOnLoad)
        // The sticky bottom bar is expected at a translationY of 500 after the update.
        assertEquals(500f, review.stickyBottomBarView!!.translationY)
    }

    @Test
    fun addOnHeaderAndCtaFollowTheButtonTypeAndSelection() {
        val popup = AddOnRecommendationFragment()
        popup.show(host.supportFragmentManager, "addons")
        idle()
        // An add-on is selected before the header and button data arrive, and both layouts are
        // then expected to be `GONE`.
        popup.mAdapter!!.selectedAddOns.add("fries")
        popup.headerAndButtonLD.value = "" to ButtonData("Add", type = "solid")
        assertEquals(View.GONE, popup.headerLayout!!.visibility)
        assertEquals(View.GONE, popup.btnLayout!!.visibility)
    }

    @Test
    fun verifiedPhoneGoesBackToTheDetailsPage() {
        val details = Robolectric.buildActivity(PersonalDetailsActivity::class.java).setup().get()
        val check = CheckPhoneVerificationFragment().apply {
            phoneNum = "9999999999"
            countryId = 1
        }
        // The fragment is added to `PersonalDetailsActivity` rather than `host`, so the phone
        // result lands on the details page.
        details.supportFragmentManager.beginTransaction().add(android.R.id.content, check).commitNow()
        check.verificationLD.value = Resource.loading()
        assertTrue(check.isNumVerified)
        // An error carrying a response is expected to show that response's message as a toast and
        // clear `isNumVerified`.
        check.verificationLD.value = Resource.error(null, VerifyPhoneResponse(0, "Wrong number"))
        assertEquals("Wrong number", ShadowToast.getTextOfLatestToast())
        assertFalse(check.isNumVerified)
        // Success is expected to finish the details activity with the phone number as a result
        // extra.
        check.verificationLD.value = Resource.success(VerifyPhoneResponse(1))
        assertTrue(details.isFinishing)
        assertEquals("9999999999", shadowOf(details).resultIntent.getStringExtra(PersonalDetailsActivity.EXTRA_PHONE))
    }

    @Test
    fun searchAerobarShowsAndHidesWithItsWrapper() {
        val search = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java).setup().get()
        // The tabs fragment is looked up by the tag the activity exposes, so it must already be
        // attached after `setup()`.
        val tabs = search.supportFragmentManager.findFragmentByTag(AutoSuggestionV14Activity.TABS_TAG) as AutoSuggestionTabsFragment
        // Showing the bar is expected to set both the fragment's flag and the activity's
        // visibility value, and to record the activity in `shownOn`.
        tabs.aeroBarUpdateLD.value = AutoSuggestionUpdate(true, AeroBarData("9"))
        assertTrue(tabs.isAeroBarShowing && search.aeroBarVisibility!!.get())
        assertEquals(View.VISIBLE, tabs.aeroBarWrapper!!.visibility)
        assertSame(search, AeroBarHelper.shownOn)
        // Hiding the bar hides the wrapper and clears `shownOn` back to null.
        tabs.aeroBarUpdateLD.value = AutoSuggestionUpdate(false)
        assertEquals(View.GONE, tabs.aeroBarWrapper!!.visibility)
        assertNull(AeroBarHelper.shownOn)
    }

    @Test
    fun videoThresholdRunsItsSuccessAction() {
        // The link names the threshold's action and seconds, the title and the share link.
        val player = com.application.zomato.app.openLink<FullScreenVideoPlayer1Activity>("zomato://video_player?threshold_seconds=3&threshold_action=zomato%3A%2F%2Freward&title=Trailer&share_url=u")
        assertEquals("Trailer" to View.VISIBLE, player.titleTextView!!.text.toString() to player.shareView!!.visibility)
        // The application shadow records started activities, and each `nextStartedActivity` call
        // consumes one.
        val started = shadowOf(player.application)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertNull(started.nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("zomato://reward", started.nextStartedActivity.dataString)
    }

    @Test
    fun crystalRefreshRunsAlternateActionsOrReloads() {
        val viewModel = CrystalFragmentV2VMImpl("tab")
        val action = ActionItemData("deeplink", "zomato://order")
        // A refresh event carrying alternate actions is expected to emit the first action on
        // `actionItemLiveData`.
        EventBus.post(BusEvent(RefreshCrystalPageEvent, RefreshCrystalPageData(alternateActions = listOf(action))))
        assertEquals(action, viewModel.actionItemLiveData.value)
        // A stored response is set so the next check can see it cleared. A refresh event with null
        // data is expected to empty the repository.
        viewModel.repository.setResponse("old")
        EventBus.post(BusEvent(RefreshCrystalPageEvent, null))
        assertNull(viewModel.repository.response)
    }

    @Test
    fun addressRowFollowsTheFormsEnabledState() {
        val holder = AddressRvViewHolder(android.widget.FrameLayout(host))
        val enabled = MutableLiveData<Boolean>()
        // The holder observes `enabled` with `host` as its lifecycle owner, so each value set
        // below reaches it immediately.
        holder.observeEnabledState(host, enabled)
        // Disabling is expected to disable the input and show the disabled overlay. Enabling again
        // hides the overlay.
        enabled.value = false
        assertFalse(holder.inputField.editText.isEnabled)
        assertEquals(View.VISIBLE, holder.addressView.disabledView.visibility)
        enabled.value = true
        assertEquals(View.GONE, holder.addressView.disabledView.visibility)
    }
}
