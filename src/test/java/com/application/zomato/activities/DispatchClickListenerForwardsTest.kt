/*
 * Tests that clicks on rows, snippets, fragments and dialogs reach their listeners and view models
 * with the right data. Each case attaches a recording listener, clicks the view, and either adds a
 * line to taps or checks view model, event-queue or button state. The host activity also
 * implements the map host interface, so the map fragment can be shown in the same activity as the
 * others. Order matters: taps is checked as one list, and later clicks depend on data set or
 * loaded earlier.
 */
package com.application.zomato.activities

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.TypeHeaderSnippetView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.k_2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.menucart.rv.viewholders.HorizontalSnippetType5ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ImageAndIconTextViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.LikedMenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselItemViewHolder
import com.zomato.chatsdk.chatuikit.molecules.ChatBubbleMolecule
import com.zomato.chatsdk.chatuikit.snippets.CloseButtonSnippetView
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchModel
import com.zomato.restaurantkit.newRestaurant.v14respage.models.BookmarkUserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ResUserActionButtonVM
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12ViewHolder
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class DispatchClickListenerForwardsTest {

    /**
     * The map fragment gets its location view model from this host; the footer and fetch callbacks
     * do nothing here.
     */
    class MapHost : FragmentActivity(), LocationMapFragment.LocationMapHost {
        val model = LocationSearchModel(LocationSearchActivityStarterConfig())
        override fun getLocationViewModel() = model
        override fun setMapFooter(footer: LocationMapFooter?) {}
        override fun onLocationFetched(addressNetworkEvent: AddressNetworkEvent?) {}
    }

    /**
     * Each test instance gets its own host, so taps and fragments never carry over between tests.
     */
    private val host = Robolectric.buildActivity(MapHost::class.java).setup().get()
    private val taps = ArrayList<String>()

    private fun <T : Fragment> show(fragment: T): T {
        // Dialogs are shown through show(); other fragments are added to the content view with
        // commitNow so that they exist at once.
        if (fragment is DialogFragment) fragment.show(host.supportFragmentManager, null)
        else host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs the work posted while the fragment is created, so its views are ready to
        // click.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun rowsSnippetsAndDialogsHandTheirTapsToTheirListeners() {
        UserProfileHeaderView(host).apply {
            viewModel = UserProfileHeaderView.HeaderViewModel("u1", object : UserProfileHeaderView.HeaderListener { override fun onProfileHeaderClicked(profileId: String?) { taps += "profile $profileId" } })
        }.performClick()
        TypeHeaderSnippetView(host).apply { data = "h"; interaction = object : TypeHeaderSnippetView.Interaction { override fun onRightButtonClicked(data: Any?) { taps += "header $data" } } }.rightButton.performClick()
        ImageAndIconTextViewHolder(View(host), object : ImageAndIconTextViewHolder.Interaction { override fun onItemClicked() { taps += "image" } }).itemView.performClick()
        LikedMenuItemViewHolder(View(host), object : LikedMenuItemViewHolder.Interaction { override fun onDiscardClicked(data: Any?) { taps += "discard $data" } }, "d").itemView.performClick()
        MenuCarouselItemViewHolder(View(host), object : MenuCarouselItemViewHolder.Interaction { override fun onPromoClicked(promoData: Any) { taps += "promo $promoData" } }, null).itemView.performClick()
        HorizontalSnippetType5ViewHolder(View(host), object : HorizontalSnippetType5ViewHolder.Interaction { override fun onSnippetClicked(data: Any?) { taps += "snippet $data" } }, "s").itemView.performClick()
        ChatBubbleMolecule(host).apply {
            mediaData = ChatBubbleMolecule.MediaData("image", "/m/1.jpg", "k1")
            interaction = object : ChatBubbleMolecule.Interaction {
                override fun onMediaClicked(mediaType: String?, path: String?, thumbnailPath: String?, imageView: ImageView, key: String?) { taps += "media $mediaType $path $key" }
            }
        }.imageView.performClick()
        CloseButtonSnippetView(host).apply { interaction = object : CloseButtonSnippetView.Interaction { override fun onCloseClicked() { taps += "close" } } }.performClick()
        FeedSnippetType12ViewHolder(View(host), object : FeedSnippetType12ViewHolder.Interaction {
            override fun onFeedSnippetType12LayoutClicked(data: FeedSnippetType12Data, trackingDataList: List<Any>?) { taps += "feed ${data.postId}" }
        }, FeedSnippetType12Data("p1")).itemView.performClick()
        val reviews = show(ReviewDisplayFragment().apply { viewModel = ReviewDisplayFragment.ReviewsViewModel() })
        (reviews.requireView() as android.view.ViewGroup).getChildAt(1).performClick()
        val crystal = Robolectric.buildActivity(com.zomato.crystal.view.CrystalActivityV2::class.java).setup().get().supportFragmentManager.fragments.first() as com.zomato.crystal.view.CrystalFragmentV2
        val tour = crystal.spotlightView!!.apply { onNextClickListener = { taps += "next" } }
        // Next is expected to record the tap, mark isNextClicked and move the tour to index 1.
        tour.nextButton.performClick()
        // The taps list is checked in click order, so each line comes from the matching click
        // above, each with its own data.
        assertEquals(listOf("profile u1", "header h", "image", "discard d", "snippet s", "media image /m/1.jpg k1", "close", "feed p1", "next"), taps)
        assertEquals(false, reviews.viewModel!!.fetches.value)
        assertTrue(tour.isNextClicked && tour.currentIndex == 1)
    }

    @Test
    fun pageButtonsRunTheirActionOrClose() {
        var closed = 0
        val action = ActionItemData("deeplink", "x")
        val status = show(ZPayDiningStatusFragment().apply {
            viewModel = ZPayDiningStatusFragment.StatusViewModel()
            listener = object : ZPayDiningStatusFragment.Listener { override fun closePage() { closed++ } }
        })
        status.viewModel!!.setPageData(ZPayDiningStatusFragment.PageData("pending"))
        // A pending page is expected not to close.
        status.requireView().performClick()
        assertEquals(0, closed)
        status.viewModel!!.setPageData(ZPayDiningStatusFragment.PageData("success"))
        // A success page is expected to close once, so closed becomes 1.
        status.requireView().performClick()
        assertEquals(1, closed)
        status.viewModel!!.headerData.value = ZPayDiningStatusFragment.HeaderData(action)
        // Once header data with an action is set, the click is expected to hand over that action
        // without closing again.
        status.requireView().performClick()
        assertTrue(closed == 1 && status.viewModel!!.handledActions.value == action)

        // The stub server returns a lobby with a bottom button action "play" and a header action
        // "header".
        val server = com.application.zomato.app.serveApi("""{"headerData":{"bottomButton":{"clickAction":{"type":"play"}},"clickAction":{"type":"header"}}}""")
        val intent = com.application.zomato.app.FragmentHostActivity.intent(host, HCLobbyFragment::class.java)
        val lobby = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, intent).setup().get().supportFragmentManager.fragments.single() as HCLobbyFragment
        // The lobby loads in the background, so the test waits on the main looper until a response
        // is set.
        com.application.zomato.app.awaitMain { lobby.viewModel!!.currentResponse.value != null }
        lobby.lobbyContainer!!.getChildAt(0).performClick()
        // Child 0 is expected to run the bottom button's action, and child 1 the header's.
        assertEquals("play", lobby.viewModel!!.handledActions.value?.actionType)
        lobby.lobbyContainer!!.getChildAt(1).performClick()
        assertEquals("header", lobby.viewModel!!.handledActions.value?.actionType)
        // The server is shut down so it does not stay open into later tests.
        server.shutdown()

        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 28.6; longitude = 77.2 }
        shadowOf(host.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
        // The event queue is shared, so it is cleared to hold only the map's events.
        Jumbo.queue.clear()
        val map = show(LocationMapFragment())
        // The current-location button is added last, above the map's overlays and pin.
        (map.requireView() as FrameLayout).let { it.getChildAt(it.childCount - 1) }.performClick()
        // The tap is expected to log its own event before the observer event, and to pick up the
        // last known GPS fix.
        assertEquals(listOf("LocationMapScreenCurrentLocationTapped", "show_current_location_observer"), Jumbo.queue.map { it.eventName })
        assertEquals(28.6, map.currentLocation!!.latitude, 0.0)
    }

    @Test
    fun bookmarkButtonTogglesForSignedInUsersOnly() {
        val events = ArrayList<String>()
        val interaction = object : ResUserActionButtonVM.Interaction {
            override fun onUserActionClicked(actionItemData: ActionItemData, type: Int?) { events += "action $type" }
            override fun onBookmarkClicked(source: Int, bookmarked: Boolean, trigger: String, clickAction: ActionItemData?) { events += "bookmark $bookmarked" }
            override fun openRatingFlow(source: String, rating: Double) { events += "rate" }
            override fun openPhotoFlow(requestCode: Int, source: String, fromActionBar: Boolean) {}
            override fun onShareClicked() {}
            override fun openBottomSheet(type: BottomSheetType, title: String) { events += "sheet $type $title" }
            override fun openReviewFlow(source: String) {}
            override fun onMenuClicked(data: UserActionButtonData?) {}
            override fun handleClickAction(actionItemData: ActionItemData?) {}
        }
        val button = FrameLayout(host).apply {
            addView(com.zomato.ui.atomiclib.atom.ZIconFontTextView(host).apply { id = com.application.zomato.R.id.icon })
        }
        // The count is 999, so the badge text checked below goes through the "1K" form.
        val data = BookmarkUserActionButtonData(bookmarked = false, count = 999)
        val vm = ResUserActionButtonVM(UserActionButton(UserActionButton.TYPE_BOOKMARK, data), interaction)
        // With no access token, the click still reports "bookmark false" but leaves bookmarked and
        // the badge unchanged.
        vm.clickListener.onClick(button)
        assertTrue(data.bookmarked == false && data.badge == null)
        BasePreferencesManager.putString("access_token", "t")
        vm.clickListener.onClick(button)
        // Signed in, the first click sets bookmarked, the badge "1K" and the title "Bookmarked";
        // the next click is expected to show "998".
        assertTrue(data.bookmarked == true && data.badge == "1K" && data.title?.text == "Bookmarked")
        vm.clickListener.onClick(button)
        assertTrue(data.bookmarked == false && data.badge == "998")
        // The token is removed so later tests run signed out.
        BasePreferencesManager.putString("access_token", null)

        ResUserActionButtonVM(UserActionButton(UserActionButton.TYPE_DIRECTION, UserActionButtonData()), interaction).clickListener.onClick(button)
        ResUserActionButtonVM(UserActionButton(UserActionButton.TYPE_RATE, UserActionButtonData(clickAction = ActionItemData("rate"))), interaction).clickListener.onClick(button)
        // A share button with isEnabled = 0 adds no entry; onShareClicked records nothing here
        // anyway.
        ResUserActionButtonVM(UserActionButton(UserActionButton.TYPE_SHARE, UserActionButtonData(isEnabled = 0)), interaction).clickListener.onClick(button)
        // Direction is expected to open the MAP sheet titled "Map", and rate to pass its type
        // through onUserActionClicked.
        assertEquals(listOf("bookmark false", "bookmark true", "bookmark false", "sheet MAP Map", "action ${UserActionButton.TYPE_RATE}"), events)
    }

    @Test
    fun audioTrackAutoResetsTheSelectionAndClosesThePopup() {
        val view = k_2(host)
        var parameters = TrackSelectionParameters(setOf(1, 2), setOf(1))
        view.R0 = object : Player {
            // Only command 29 is reported as available; every other command returns false.
            override fun isCommandAvailable(command: Int) = command == 29
            override var trackSelectionParameters: TrackSelectionParameters
                get() = parameters
                set(value) { parameters = value }
        }
        // Position 7 with a null view is expected to drop type 1 from both sets, keep type 2
        // overridden, and set entry 1 of the popup's text to "Auto".
        DispatchClickListener(k_2.a_2(view), 7).onClick(null)
        assertEquals(setOf(2) to emptySet<Int>(), parameters.overriddenTypes to parameters.disabledTypes)
        assertEquals("Auto", view.f.e[1])
    }
}
