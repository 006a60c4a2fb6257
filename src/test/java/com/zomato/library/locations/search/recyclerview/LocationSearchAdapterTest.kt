/*
 * Robolectric tests for the rows of the location search panel. Each test opens
 * LocationSearchActivity, presses Change on the confirm panel to reach the select-location panel,
 * and lets a MockWebServer answer the saved-address request, plus an optional search request. The
 * RecyclerView is then laid out at a fixed size so rows can be reached by child index and clicked.
 * Assertions follow each tap into the activity model's selectedLocation,
 * ConsumerKitLocationCommunicatorImpl, started activities, the search bar's focus, and counters
 * stored in BasePreferencesManager.
 */
package com.zomato.library.locations.search.recyclerview

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.ConsumerKitLocationCommunicatorImpl
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.android.zcommons.legacyViews.SectionHeaderRvData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.search.recyclerview.data.ImageTextSnippetItemData
import com.zomato.library.locations.search.recyclerview.views.LocationAddressCardView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import androidx.compose.animation.core.d0
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.walletkit.WalletKitNetworkConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationSearchAdapterTest {

    /**
     * Created anew by openSearchPanel in each test. It is kept as a field so a test that queues a
     * search answer can still read the second recorded request after setup returns.
     */
    private lateinit var server: MockWebServer

    /** Opens the sheet on its select-location panel, the app's API serving [addresses] (JSON) as saved; returns the panel. */
    private fun openSearchPanel(darkMode: Boolean, addresses: String, searchAnswer: String? = null, snippets: String = "", pinned: String = ""): LocationSearchFragment {
        server = MockWebServer()
        // The first queued response answers the saved-address call. addresses and snippets are
        // spliced into JSON arrays, and pinned is appended right after the snippets array, so it
        // must start with its own comma. For example, pinned ",\"maxAddressCount\":1" gives
        // ...,"snippets":[],"maxAddressCount":1}.
        server.enqueue(MockResponse().setBody("{\"addresses\":[$addresses],\"snippets\":[$snippets]$pinned}"))
        // Queued second, so the search answer is served only to the request that follows the
        // address fetch.
        searchAnswer?.let { server.enqueue(MockResponse().setBody(it)) }
        server.start()
        // Points the network layer at the local server before the activity is built, so the
        // sheet's first request lands on it.
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        val config = LocationSearchActivityStarterConfig(LocationSearchSource.APP_HOME, isDarkModeEnabled = darkMode)
        val activity = Robolectric.buildActivity(LocationSearchActivity::class.java, Intent().putExtras(StarterConfigUtils.toBundle(config))).setup().get()
        (activity.supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment).changeButton!!.performClick()
        // Drains the main looper so the fragment transaction started by Change runs before
        // SelectLocationFragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.supportFragmentManager.findFragmentByTag("SelectLocationFragment") as LocationSearchFragment
        // takeRequest waits for the address request; the test fails if its path or query
        // parameters differ from these.
        assertEquals("/user_addresses?lang=en&app_version=5.1.7", server.takeRequest().path)
        // The answer arrives asynchronously, so this waits until the adapter holds at least two
        // items: the top row and one address row.
        com.application.zomato.app.awaitMain { (search.adapter?.items?.size ?: 0) >= 2 }
        // The server is kept running only when a search answer is still due; otherwise it is shut
        // down here.
        if (searchAnswer == null) server.shutdown()
        layout(search.binding.recyclerView)
        return search
    }

    private fun layout(rv: RecyclerView) {
        // RecyclerView creates child views only after measure and layout. Width is exactly 1080
        // and height at most 1920, which is enough room for getChildAt to reach the first rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 1920)
    }

    @Test
    fun savedAddressRowShowsInTheSearchPanelAndATapMakesItTheAppLocation() {
        val search = openSearchPanel(false, "{\"id\":7,\"location\":{\"addressId\":7,\"displayTitle\":\"Home\"}}")
        // Child 0 is the top action row, so the first saved address is child 1.
        val card = search.binding.recyclerView.getChildAt(1) as LocationAddressCardView
        assertEquals("Home", card.text.toString())
        card.performClick()
        // The communicator already holds the title right after the click. The looper idle that
        // follows lets the sheet record the selection and finish.
        assertEquals("Home", (d0.a as ConsumerKitLocationCommunicatorImpl).displayTitle)
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet keeps the picked row as its selected one, and closes.
        assertEquals(search.adapter!!.items[1], (search.requireActivity() as LocationSearchActivity).model.selectedLocation.value)
        assertTrue(search.requireActivity().isFinishing)
    }

    @Test
    fun pinnedAddressShowsInThePinnedRowATapPicksItAndShowMoreOpensTheRest() {
        // Two saved addresses with maxCount 1 and maxAddressCount 1 give three items: the top row,
        // a pinned row holding "Home", and a show-more row at child 2.
        val search = openSearchPanel(false, "{\"id\":7,\"location\":{\"addressId\":7,\"displayTitle\":\"Home\"}},{\"id\":8,\"location\":{\"addressId\":8}}",
            pinned = ",\"pinnedAddressConfig\":{\"maxCount\":1},\"maxAddressCount\":1")
        val pinned = (search.binding.recyclerView.getChildAt(1) as android.view.ViewGroup).getChildAt(0) as com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
        assertEquals("Home", ((pinned.getChildAt(0)) as android.widget.TextView).text.toString())
        assertEquals(3, search.adapter!!.items.size)
        pinned.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(pinned.isSelected)
        assertEquals(pinned.locationData, (search.requireActivity() as LocationSearchActivity).model.selectedLocation.value)
        // Past the most shown, the show-more row opens all the saved addresses.
        search.binding.recyclerView.getChildAt(2).performClick()
        assertEquals(com.zomato.library.locations.address.ui.UserAddressesActivity::class.java.name, shadowOf(search.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchedPlaceRowIsPickedFromItsNameOrIconAndTheSearchBarTakesTheFocus() {
        val search = openSearchPanel(false, "{\"id\":7,\"location\":{\"addressId\":7,\"displayTitle\":\"Home\"}}",
            "{\"results\":[{\"id\":\"p1\",\"delivers\":true,\"location\":{\"addressId\":9,\"displayTitle\":\"Mall\"}}]}")
        // Two edits in quick succession. The request path checked below shows that only the final
        // text, "mall", is sent to the server.
        search.binding.searchEditText.setText("m")
        search.binding.searchEditText.setText("mall")
        // Moves the main looper clock forward 300 ms so any delayed search trigger fires.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        // Waits until the first item is a search result rather than a saved-address row.
        com.application.zomato.app.awaitMain { search.adapter!!.items.first().let { it is com.zomato.library.locations.search.recyclerview.data.LocationItemData && it !is LocationSearchViewModel.AddressItem } }
        assertEquals("/location_search?q=mall&lang=en&app_version=5.1.7", server.takeRequest().path)
        layout(search.binding.recyclerView)
        val row = search.binding.recyclerView.getChildAt(0) as com.zomato.library.locations.search.recyclerview.views.LocationSearchRvView
        assertEquals("Mall", row.title.text.toString())
        val model = (search.requireActivity() as LocationSearchActivity).model
        row.title.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(search.adapter!!.items[0], model.selectedLocation.value)
        // Cleared between taps so each assertion shows that the tap just made set the selection by
        // itself.
        model.selectedLocation.value = null
        row.selectIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(search.adapter!!.items[0], model.selectedLocation.value)
        search.binding.searchEditText.performClick()
        assertTrue(search.binding.searchEditText.hasFocus())
        // A tap on the list takes the focus away from the search bar.
        search.binding.recyclerView.performClick()
        assertTrue(!search.binding.searchEditText.hasFocus())
        // The pin picks the place too, and takes the focus away.
        search.binding.searchEditText.performClick()
        model.selectedLocation.value = null
        row.pinIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(search.adapter!!.items[0], model.selectedLocation.value)
        assertTrue(!search.binding.searchEditText.hasFocus())
    }

    @Test
    fun headerFollowsTheThemeTheInfoSnippetDismissesAndTheTopRowsOpenTheCurrentLocation() {
        val search = openSearchPanel(true, "{\"id\":1,\"location\":{\"addressId\":1,\"displayTitle\":\"Office\"}}",
            snippets = "{\"title\":{\"text\":\"Locate me\"},\"click_action\":{\"type\":\"use_current_location\"}}")
        val adapter = search.adapter!!
        val address = adapter.items[1] as LocationSearchViewModel.AddressItem
        val dismiss = IconData(clickAction = ActionItemData("dismiss"))
        // The answer gave three items: top row, address and the answer's snippet. Inserting a
        // header at 1 and an info snippet at 3 makes five, with the address at 2 and the answer's
        // snippet at 4.
        adapter.items.add(1, SectionHeaderRvData("SAVED ADDRESSES"))
        adapter.items.add(3, ImageTextSnippetItemData(ImageTextSnippetDataType33(topRightIcon = dismiss)))
        adapter.notifyDataSetChanged()
        val rv = search.binding.recyclerView
        layout(rv)

        // Dark mode sheet: the alternate theme's grey title and separators.
        val header = rv.getChildAt(1)
        assertEquals("SAVED ADDRESSES", header.findViewById<ZTextView>(R.id.title).text.toString())
        // In the dark-mode sheet both the header title and its left separator use #9C9C9C.
        assertEquals(Color.parseColor("#9C9C9C"), header.findViewById<ZTextView>(R.id.title).currentTextColor)
        assertEquals(Color.parseColor("#9C9C9C"), (header.findViewById<View>(R.id.left_separator).background as ColorDrawable).color)

        // The impression counter already reads 1 once the info snippet has been laid out.
        assertEquals(1, BasePreferencesManager.getInt("address_sharing_info_impression_count", 0))
        (rv.getChildAt(3) as ZImageTextSnippetType33).topRightIcon.performClick()
        // Dismissing removes the info snippet, so five items drop to four and the answer's snippet
        // returns to position 3. The address row above it now gets bottom corners of
        // sushi_spacing_base.
        assertEquals(4, adapter.items.size)
        assertEquals(search.resources.getDimension(R.dimen.sushi_spacing_base), address.bottomCornerRadius)
        assertEquals(1, BasePreferencesManager.getInt("address_sharing_info_user_dismiss_count", 0))

        // The answer's snippet row (Type2SnippetClickListener 2): its current location opens a confirm panel that fetches its address.
        layout(rv)
        val snippet = rv.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<ZTextView>(R.id.title)
        assertEquals("Locate me", snippet.text.toString())
        snippet.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first value of the emitted pair asks for the address to be fetched, and the confirm
        // panel opened for it starts with the same flag.
        assertTrue(search.currentLocationResultLD.value!!.first!!.fetchAddress)
        val fm = search.parentFragmentManager
        assertTrue((fm.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment).initModel!!.fetchAddress)
        // The confirm panel is removed so that the later lookup by the same tag finds only the one
        // opened from the top row.
        fm.beginTransaction().remove(fm.findFragmentByTag("ConfirmLocationFragmentV2")!!).commitNow()

        // A tap on the top (action) row takes the focus from the search bar (DispatchingClickListener 27).
        assertTrue(search.binding.searchEditText.requestFocus())
        rv.getChildAt(0).performClick()
        assertTrue(!search.binding.searchEditText.hasFocus())
        // The top row (ClickActionListener 7): the current location opens a confirm panel that fetches its address.
        rv.getChildAt(0).findViewById<View>(R.id.title).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((search.parentFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as ConfirmLocationFragment).initModel!!.fetchAddress)
    }
}
