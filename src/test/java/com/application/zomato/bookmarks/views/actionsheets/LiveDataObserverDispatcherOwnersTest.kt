/*
 * Robolectric tests that drive screens by setting their LiveData values, posting bus events or
 * clicking their views, then check what the screen shows, starts or emits. Most tests host a
 * fragment through host, which commits synchronously so the view exists before any value is
 * pushed. The payloads helper listens on an adapter and captures the change payload sent to each
 * row position. Other tests pass serveApi a response, open the screen by deep link with openLink,
 * and hand awaitMain a condition on the page before asserting.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.MiniCartConfig
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.order.history.OrderHistoryPresenter
import com.library.zomato.ordering.order.history.OrderHistoryRefreshEvent
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsCategoryData
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1ViewHolder
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2View
import com.zomato.library.locations.address.v2.views.LocationTextFieldView
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemEvent
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayListVR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LiveDataObserverDispatcherOwnersTest {

    /**
     * Bare list row that carries only an id, so tab-snippet removal events can match rows by the
     * ids a, b, c and footer without any snippet data.
     */
    private class Row(override val id: String?) : UniversalRvData, RvIdentifiable

    /**
     * Activity that implements MenuFragment.Communicator with empty callbacks, used as the menu's
     * activity in the menu test.
     */
    class MenuHost : FragmentActivity(), MenuFragment.Communicator {
        override fun handleButtonClick(buttonData: ButtonData?) {}
        override fun onEventReceived() {}
        override fun onMenuRefreshRequested() {}
    }

    /**
     * Adds the fragment to the activity's content view with commitNow, so it is attached and its
     * view created before the call returns. The default activity is a plain FragmentActivity
     * already taken through setup.
     */
    private fun <T : Fragment> host(fragment: T, activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()): T {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Row payloads the adapter sends, by position. */
    private fun payloads(adapter: RecyclerView.Adapter<*>) = HashMap<Int, Any?>().also { map ->
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Payloads are keyed by start position, so a second change at the same position
            // replaces the first one. Changes made before the observer is registered are not
            // recorded.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                map[positionStart] = payload
            }
        })
    }

    @Test
    fun menuRowsSetUpTheListOnceWithPageColourAndMiniCart() {
        // The menu is hosted in MenuHost, so its activity is a Communicator.
        val menu = host(MenuFragment(), Robolectric.buildActivity(MenuHost::class.java).setup().get())
        val button = MenuButton(menu.requireContext())
        // The button is set before the menu info arrives; the later check that the mini cart is
        // initialised is made on this same button.
        menu.setMenuButton(button)
        // The loaded info carries a mini cart config and the page colour #112233, which the app
        // bar is checked against below.
        menu.viewModel.menuRepository.onMenuLoaded(
            ZMenuInfo(menuConfig = MenuConfig(MiniCartConfig(2)), menuColorConfig = MenuColorConfig(ColorData(hex = "#112233")))
        )
        // Two dish rows plus a description row at index 2, whose view holder is clicked below.
        val rows = arrayListOf<UniversalRvData>(MenuItemData(name = "Dal"), MenuItemData(name = "Naan"), com.library.zomato.ordering.menucart.rv.data.MenuImageTextType38Data())
        menu.viewModel.rvItemsLiveData.value = rows
        val adapter = menu.getRecyclerView().adapter as UniversalAdapter
        // The first emission must put exactly these rows into the adapter.
        assertEquals(rows, adapter.items)
        // the dish description row's tap asks the menu to expand it
        adapter.createViewHolder(menu.getRecyclerView(), adapter.getItemViewType(2)).also { adapter.bindViewHolder(it, 2) }.itemView.performClick()
        // Clicking the bound description row must leave an action event of type expand_description
        // on the view model.
        assertEquals("expand_description", menu.viewModel.actionEvent.value!!.peekContent().actionType)
        // A six-digit hex colour is opaque, so #112233 becomes ARGB 0xFF112233. toInt gives the
        // signed Int that ColorDrawable.color returns.
        assertEquals(0xFF112233.toInt(), (menu.getBinding().appbar.background as ColorDrawable).color)
        assertTrue(button.isMiniCartInitialized)
        // The loader is hidden once rows are shown.
        assertEquals(View.GONE, menu.getBinding().loader.visibility)
        // A later emission only refreshes the rows of the same adapter.
        menu.viewModel.rvItemsLiveData.value = arrayListOf(MenuItemData(name = "Roti"))
        // The adapter instance is the same one, now holding only the single new row.
        assertSame(adapter, menu.getRecyclerView().adapter)
        assertEquals(1, adapter.itemCount)
        // The mini cart header closes the mini cart, and the menu's overlay follows it.
        button.miniCartHeaderView!!.performClick()
        // The first header tap closes the mini cart and hides the overlay; the second tap reopens
        // both.
        assertEquals(View.GONE, menu.menuOverlay!!.visibility)
        button.miniCartHeaderView!!.performClick()
        assertEquals(View.VISIBLE, menu.menuOverlay!!.visibility)
        button.checkoutButton.performClick()
        // A checkout tap records this button as the menu's last button.
        assertSame(button, menu.lastMenuButton)
    }

    @Test
    fun orderChangesRefreshHistoryAndTheVideoPageClosesThePlayer() {
        // Counts the refresh callbacks the presenter makes to its view.
        var refreshes = 0
        val presenter = OrderHistoryPresenter(object : OrderHistoryPresenter.View {
            override fun onRefreshRequested() { refreshes++ }
        })
        // Only the event posted between start and stop is expected to reach the view, so exactly
        // one refresh is counted.
        presenter.start()
        EventBus.post(BusEvent(OrderHistoryRefreshEvent, null))
        presenter.stop()
        assertEquals(1, refreshes)

        // Emitting on closePlayerLD must finish the player activity.
        val player = Robolectric.buildActivity(FullScreenVideoPlayer1Activity::class.java).setup().get()
        player.pageViewModel!!.closePlayerLD.value = Unit
        assertTrue(player.isFinishing)
    }

    @Test
    fun orderForSomeOneRemovesTheRow() {
        // The page loads the contacts (the default one selected) and its header.
        val server = com.application.zomato.app.serveApi("""{"defaultContactId":"c2","contacts":{"results":[{"items":[{"id":"c1","name":"Asha"},{"id":"c2","name":"Ravi"}]}]},"header":{"title":{"text":"Order for"}}}""")
        // Opens the page by deep link and takes the only fragment in the activity.
        val page = com.application.zomato.app.openLink<FragmentActivity>("zomato://order_for_someone").supportFragmentManager.fragments.single() as OrderForSomeOneFragment
        // Waits until the served contacts are handled and a contact is selected. c2 is the
        // defaultContactId in the response.
        com.application.zomato.app.awaitMain { page.orderForSomeOneViewModel!!.selectedContact != null }
        server.shutdown()
        assertEquals("c2", page.orderForSomeOneViewModel!!.selectedContact!!.id)
        // Once data has arrived, the overlay LiveData must hold overlay type 0.
        assertEquals(0, page.orderForSomeOneViewModel!!.overlayLd.value!!.overlayType)
        assertEquals("Order for", page.header.findViewById<android.widget.TextView>(com.application.zomato.R.id.title).text.toString())
        // Both contact names from the response must be on screen.
        com.application.zomato.app.assertShows(page.requireView(), "Asha", "Ravi")
        // Exactly two rows are expected, one per contact.
        val (a, b) = page.adapter!!.items
        // Emitting a row on removeRowLd removes that row and leaves only the other.
        page.orderForSomeOneViewModel!!.removeRowLd.value = a
        assertEquals(listOf(b), page.adapter!!.items)
    }

    @Test
    fun awardsLoaderRowShowsUnderTheSelectedCategoryWhileItLoads() {
        val awards = host(ZomatoAwardsFragment())
        // Two categories with ids 1 and 2, built as a pair and destructured.
        val (first, second) = ZomatoAwardsCategoryData("1") to ZomatoAwardsCategoryData("2")
        awards.adapter!!.setData(listOf(first, second))
        // Selecting the first category inserts a shimmer row right after it, at index 1, ahead of
        // the second category.
        awards.viewModel!!.onCategorySelected(first)
        val loader = awards.adapter!!.items[1] as ShimmerCardData
        assertEquals(com.application.zomato.R.layout.shimmer_zomato_awards_category, loader.overlayData.shimmerLayoutID)
        // When loading ends the shimmer row goes, which restores the original two items.
        awards.viewModel!!.onCategoryLoaded()
        assertEquals(listOf(first, second), awards.adapter!!.items)
    }

    @Test
    fun listingActionOpensTheListingPageWithTheSource() {
        // The source argument home must be copied into the intent that gets started.
        val listing = host(GenericListingFragment().apply { arguments = android.os.Bundle().apply { putString("source", "home") } })
        val api = ApiCallActionData(url = "page/v2", postParams = "p=1")
        // An open_generic_listing_page action with the v18 flag should start
        // GenericListingActivity carrying the url, the post params, the source and the flag.
        listing.viewModel!!.handleAction(ActionItemData("open_generic_listing_page", OpenGenericListingPageAction(api, isV18 = true)))
        // Runs queued main-looper work, so the start is recorded before it is read.
        ShadowLooper.idleMainLooper()
        val started = shadowOf(listing.requireActivity()).nextStartedActivity
        assertEquals(GenericListingActivity::class.java.name, started.component?.className)
        // The four extras are compared as one list, so a mismatch reports all of them at once.
        // is_v18 reads as false when it is absent.
        assertEquals(listOf("page/v2", "p=1", "home", true), listOf(started.getStringExtra("url"), started.getStringExtra("post_params"), started.getStringExtra("source"), started.getBooleanExtra("is_v18", false)))
        // The opened page's back button leaves it.
        val page = org.robolectric.Robolectric.buildActivity(GenericListingActivity::class.java, started).setup().get()
        (page.supportFragmentManager.fragments.single() as GenericListingFragment).backButton!!.performClick()
        // The back button of the page that was opened finishes that page.
        assertTrue(page.isFinishing)
        // An alert action shows the alert; its close icon dismisses it (DispatchClickListener 17).
        listing.viewModel!!.handleAction(ActionItemData("alert", com.zomato.ui.lib.data.action.AlertActionData("Oops", "Try again")))
        ShadowLooper.idleMainLooper()
        // The latest dialog shown must be the custom alert built from the action's title and
        // message.
        val alert = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
        assertEquals("Try again", alert.message.text.toString())
        alert.close.performClick()
        // Tapping close dismisses the alert.
        assertTrue(!alert.isShowing)
    }

    @Test
    fun removedTabSnippetsLeaveTheListTheTabAndTheirRow() {
        val search = host(DiningSearchV14Fragment())
        val (a, b, c, footer) = listOf(Row("a"), Row("b"), Row("c"), Row("footer"))
        // b and c sit inside a horizontal overlay row rather than directly in the list.
        val overlayRow = HorizontalOverlayRvData(mutableListOf(b, c))
        // The selected tab t1 lists a and the overlay row as its curated children.
        val tab = BaseTabSnippetItem(id = "t1", curatedChildRvItems = mutableListOf(a, overlayRow), isSelected = true)
        val tabSnippet = BaseTabSnippet(items = listOf(tab))
        val adapter = search.getAdapter()
        // List positions are: tab snippet 0, a 1, overlay row 2, footer 3.
        adapter.setData(listOf(tabSnippet, a, overlayRow, footer))
        // The observer is registered after setData, so only changes from the events below are
        // captured.
        val sent = payloads(adapter)
        // Removing ids a and b from tab t1 must drop a from the list and from the tab, and drop b
        // from inside the overlay row.
        EventBus.post(BusEvent(RemoveOrUpdateTabSnippetItemEvent, RemoveOrUpdateTabSnippetItemActionData("t1", listOf("a", "b"))))
        assertEquals(listOf(tabSnippet, overlayRow, footer), adapter.items)
        assertEquals(listOf<Any>(c), overlayRow.horizontalListItems)
        assertEquals(listOf<Any>(overlayRow), tab.curatedChildRvItems)
        // With a gone, the overlay row moves to position 1, and its change arrives there as the
        // payload ItemChanged(0).
        assertEquals(HorizontalOverlayListVR.Payload.ItemChanged(0), sent[1])
        // The row left empty goes, and the replacement snippet follows the tab.
        val replacement = Row("new")
        // Removing c leaves the overlay row empty, so the row itself is removed. The response's
        // snippet takes its place after the tab, both in the list and in the tab's children.
        EventBus.post(BusEvent(RemoveOrUpdateTabSnippetItemEvent, RemoveOrUpdateTabSnippetItemActionData("t1", listOf("c"), SnippetResponseData(replacement))))
        assertEquals(listOf(tabSnippet, replacement, footer), adapter.items)
        assertEquals(listOf<Any>(replacement), tab.curatedChildRvItems)
    }

    @Test
    fun diningStatusLoadsItsHeaderBottomAndSnippetDialog() {
        // The response has status pending plus header, bottom container with snackbar, and dialog
        // sections, each an empty object.
        val server = com.application.zomato.app.serveApi("""{"status":"pending","header":{},"bottom_container":{"snackbar":{}},"dialog":{}}""")
        // The order id 9 in the link must reach the request.
        val status = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://dining_pay_status?order_id=9").supportFragmentManager.fragments.single() as ZPayDiningStatusFragment
        // Waits until the dialog section is shown as a child GenericSnippetDialogFragment under
        // that tag.
        com.application.zomato.app.awaitMain { status.childFragmentManager.findFragmentByTag("ZPayDineoutStatusFragment") is GenericSnippetDialogFragment }
        assertTrue(server.takeRequest().path!!.contains("order_id=9"))
        assertEquals("pending", status.viewModel!!.getPageData()!!.status)
        // The empty header leaves the expanded header hidden, while the snackbar is shown.
        assertEquals(View.GONE, status.expandedHeaderContainer!!.visibility)
        assertEquals(View.VISIBLE, status.snackbarView!!.visibility)
    }

    @Test
    fun diningCartResultReachesTheCartPage() {
        val cart = host(ZomatoPayV3CartFragment())
        val intent = Intent(cart.requireContext(), PromoActivity::class.java)
        // Emitting the intent with request code 7 must start it for a result.
        cart.getPageViewModel().startActivityForResultLD.value = intent to 7
        val shadow = shadowOf(cart.requireActivity())
        assertNotNull(shadow.peekNextStartedActivityForResult())
        // Robolectric delivers the result for that intent back to the activity. The page view
        // model must then publish the request code, the result code and the data.
        shadow.receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("paid", true))
        val result = cart.getPageViewModel().activityResultLD.value!!
        // The result is a triple. The paid extra reads as false if it is missing.
        assertEquals(listOf(7, Activity.RESULT_OK, true), listOf(result.first, result.second, result.third?.getBooleanExtra("paid", false)))
    }

    @Test
    fun addressFormSnippetsOpenTheActionsOfTheirRightIconsAndButton() {
        val form = host(SaveAddressFragment())
        // Builds a deeplink action for the given url.
        val link = { url: String -> ActionItemData("deeplink", url) }
        // Three rows: a type 1 snippet whose right icon holds link a, a type 2 snippet with link
        // b, and a text field whose button holds link c.
        form.adapter!!.setData(listOf(LocationSnippetType1ViewHolder.Data(LocationSnippetType1ViewHolder.RightIcon(link("app://a"))),
            LocationSnippetType2View.Data(link("app://b")), LocationTextFieldView.Data(ButtonData("Locate", link("app://c")))))
        // Creates and binds a view holder for each of positions 0 to 2 under a throwaway
        // FrameLayout parent, so clicks go through the adapter's own binding.
        val rows = (0..2).map { form.adapter!!.createViewHolder(android.widget.FrameLayout(form.requireContext()), form.adapter!!.getItemViewType(it)).also { h -> form.adapter!!.bindViewHolder(h, it) } }
        // The type 1 row is tapped on its whole item view; the other two are tapped on their icon
        // and their button.
        rows[0].itemView.performClick()
        (rows[1].itemView as LocationSnippetType2View).rightIcon.performClick()
        (rows[2].itemView as LocationTextFieldView).rightButton.performClick()
        val shadow = shadowOf(form.requireActivity())
        // Reads three started intents and compares their data as a set, so the order of the starts
        // is not checked.
        assertEquals(setOf("app://a", "app://b", "app://c"), List(3) { shadow.nextStartedActivity.data.toString() }.toSet())
    }

    @Test
    fun addressFormFieldIsRedrawnById() {
        // The response has a lead_id, one form_field_type_2 row with id pin, and a field_state
        // naming that same id.
        com.application.zomato.app.serveApi("""{"lead_id":"lead-7","results":[{"type":"form_field_type_2","snippetData":{"id":"pin"}}],"field_state":"pin"}""")
        val form = host(SaveAddressFragment())
        // The observer is attached right after hosting, before the response is handled.
        val sent = payloads(form.adapter!!)
        com.application.zomato.app.awaitMain { sent.isNotEmpty() }
        assertEquals("lead-7", form.viewmodel.textLiveData().value)
        // Exactly one row change is expected, at position 3, coming from the field state.
        assertEquals(setOf(3), sent.keys)
        // That payload must be an UpdateState that asks for an update.
        assertTrue((sent[3] as FormFieldType2VR.Payloads.UpdateState).shouldUpdate)
    }
}
