/*
 * Tests CartFragment opened inside ResMenuCartActivity through the cart bar's click. The tests
 * cover the sheet's setup, its EventBus events and its close button; actions from the host, the
 * cart button and snippets arriving at the view model's clickActionEvent; the host services it
 * answers; and sheets opened by cart actions. The last of these includes the out-of-stock sheet,
 * whose button replaces the cart's item with a recommended one.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.repo.MenuSelectionRepo
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    /**
     * A test activity that counts onCartClosed calls, exposes its action LiveData, and supplies
     * its MenuSelectionRepo only when that exact class is asked for, returning null for any other
     * class.
     */
    open class Host : FragmentActivity(), CoreFeaturesInteractionListener {
        val actions = MutableLiveData<ActionItemData>()
        var closed = 0
        val repo = MenuSelectionRepo(countryId = 1, serviceType = "delivery")
        override fun getCartActionEvent(): LiveData<ActionItemData> = actions
        override fun onCartClosed() { closed++ }
        @Suppress("UNCHECKED_CAST")
        override fun <T> provideDependency(clazz: Class<T>): T? = if (clazz == MenuSelectionRepo::class.java) repo as T else null
    }

    /** The restaurant page's cart, opened from its menu's cart bar. */
    private fun open(): Pair<ResMenuCartActivity, CartFragment> {
        val host = Robolectric.buildActivity(ResMenuCartActivity::class.java).setup().get()
        // The click only schedules the cart fragment; idling the main looper lets the transaction
        // run before the cart is looked up by CART_TAG.
        host.handleButtonClick(null)
        shadowOf(Looper.getMainLooper()).idle()
        return host to host.supportFragmentManager.findFragmentByTag(ResMenuCartActivity.CART_TAG) as CartFragment
    }

    @Test
    fun cartSheetOpensWithItsViewModelsAndPaymentsClient() {
        val (host, cart) = open()
        assertNotNull(cart.viewModel)
        assertEquals("1", cart.paymentsClient!!.countryId)
        assertTrue(cart.viewModel!!.isViewCreated)
        assertEquals(View.VISIBLE, cart.closeButtonContainer.visibility)
        // Each sticky header view is a direct child of the cart's constraint layout.
        listOf(cart.stickyHeaderSnippetType7, cart.stickyAnimatedHeader, cart.stickyHeaderTooltip).forEach { assertEquals(cart.cartConstraintLayout, it.parent) }
        // The bus reaches the open cart: the order's success state, and a generic refresh that reloads it.
        val bus = com.zomato.commons.events.EventBus
        // Asserted without idling, so the order state event has to reach the view model
        // synchronously.
        bus.post(com.zomato.commons.events.BusEvent(CartFullPageFragment.OrderStateEvent, "order_success_state"))
        assertNotNull(cart.viewModel!!.orderSuccessEvent.value)
        // The value is captured before the refresh, so the identity check below proves that a new
        // event was emitted, not just that some value exists.
        val refreshed = cart.viewModel!!.refreshEvent.value
        bus.post(com.zomato.commons.events.BusEvent(com.zomato.ui.lib.data.action.GenericRefreshEvent, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(refreshed !== cart.viewModel!!.refreshEvent.value)
        cart.cartResHeaderLeftButton.performClick()
        assertTrue(host.isFinishing)
        // The close button closes the sheet, and the voice note playing in it is no longer the playing one.
        val player = (cart.audioPlayerViewModel as com.zomato.android.zcommons.viewModels.AudioPlayerViewModel).apply { currentPlayingIndex.value = 2 }
        cart.closeZButton.performClick()
        // Idling, running pending transactions and idling again lets the posted removal finish
        // before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        host.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!cart.isAdded)
        assertEquals(-1, player.currentPlayingIndex.value)
    }

    @Test
    fun hostAndSnippetActionsReachTheCartViewModel() {
        val (host, cart) = open()
        val vm = cart.viewModel!!
        // Idles first because forwarded actions reach clickActionEvent through posted work.
        fun last(): String? {
            shadowOf(Looper.getMainLooper()).idle()
            return vm.clickActionEvent.value?.peekContent()?.actionType
        }
        host.cartActionLD.value = ActionItemData("open_offers")
        assertEquals("open_offers", last())
        // "place_order" runs the cart button's next action, and nothing before the button has loaded.
        cart.onCartActionClicked(ActionItemData("place_order"))
        assertEquals("open_offers", last())
        vm.cartButtonData.value = com.library.zomato.ordering.menucart.NewCartButton.CartButtonData("Pay", "make_order")
        cart.onCartActionClicked(ActionItemData("place_order"))
        assertEquals("make_order", last())
        // The button's tap runs its next action, not while its loader shows; an active glow is tracked as tapped once.
        val button = cart.cartButton
        vm.cartButtonData.value = com.library.zomato.ordering.menucart.NewCartButton.CartButtonData("Place order", "checkout", com.library.zomato.ordering.menucart.NewCartButton.CartButtonCheckoutData("Place"))
        // While the loader is visible the click is ignored, so the last action is still
        // "make_order".
        button.binding.progressLoader.visibility = View.VISIBLE
        button.performClick()
        assertEquals("make_order", last())
        button.binding.progressLoader.visibility = View.GONE
        // A nonzero glow start makes the click queue one GlowTap event and reset the glow start to
        // 0 before running "checkout".
        button.glowStartTime = System.currentTimeMillis()
        button.performClick()
        assertEquals(0L, button.glowStartTime)
        assertEquals("GlowTap", com.library.zomato.jumbo2.Jumbo.queue.last().eventName)
        assertEquals("checkout", last())
        // "dismiss_page" runs the action it wraps; "remove_pro" drops the gold plan.
        vm.goldPlan.value = "gold"
        // The wrapped action runs: "remove_pro" clears the gold plan, and "open_menu" is emitted
        // as a click action.
        cart.handleSnippetAction(ActionItemData("dismiss_page", ActionItemData("remove_pro")))
        assertEquals(null, vm.goldPlan.value)
        cart.handleSnippetAction(ActionItemData("dismiss_page", ActionItemData("open_menu")))
        assertEquals("open_menu", last())
        // The apply-promo row hands its action to the cart.
        val rows = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(cart.getRenderers().toList())
        rows.setData(listOf(com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData(clickAction = ActionItemData("apply_promo"))))
        rows.createViewHolder(android.widget.FrameLayout(host), rows.getItemViewType(0)).also { rows.bindViewHolder(it, 0) }.itemView.performClick()
        assertEquals("apply_promo", last())
    }

    @Test
    fun hostServicesAnswerOnlyWhatTheyKnow() {
        val (_, cart) = open()
        // A known anchor key returns the cart button's container_data view, and a null key returns
        // null.
        assertEquals(cart.cartButton.findViewById<View>(com.application.zomato.R.id.container_data), cart.getAnchorView("CART_CHECKOUT_BUTTON_PAYMENT_VIEW"))
        assertEquals(null, cart.getAnchorView(null))
        // Blank text shows no toast.
        cart.showToast(" ")
        assertEquals(null, org.robolectric.shadows.ShadowToast.getLatestToast())
        cart.showToast("Added")
        assertEquals("Added", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The dialog is 90% of the screen width, truncated; for example, 1080 px gives 972.
        assertEquals((com.zomato.ui.android.utils.ViewUtils.getScreenWidth() * 0.9).toInt(), cart.getDialogSize())
    }

    @Test
    fun cartActionsOpenItsSheetsAndTheOutOfStockSheetReplacesTheCart() {
        val (_, cart) = open()
        val vm = cart.viewModel!!
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        val tracked = com.library.zomato.ordering.analytics.OrderingTracker.events
        // The header's icon runs the header button's action.
        cart.setResHeader(com.library.zomato.ordering.data.CartResHeader(bottomButton = com.zomato.ui.atomiclib.data.button.ButtonData(clickAction = ActionItemData("open_res"))))
        cart.cartResHeaderButtonSuffix.performClick()
        idle()
        assertEquals("open_res", vm.clickActionEvent.value!!.peekContent().actionType)
        // "open_sheet" adds GenericBottomSheetV2, and "show_payment_info" tracks
        // cart_tooltip_impression as its last event.
        vm.handleActionItem(ActionItemData("open_sheet", com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData()), null)
        vm.handleActionItem(ActionItemData("show_payment_info", "Paid by card"), null)
        idle()
        assertNotNull(cart.childFragmentManager.findFragmentByTag("GenericBottomSheetV2"))
        assertEquals("cart_tooltip_impression", tracked.last().first)
        // The out-of-stock sheet's button puts the recommended dal in the cart in place of the one there.
        fun item(qty: Int) = com.library.zomato.ordering.data.OrderItem().apply { itemId = "dal"; quantity = qty }
        // The cart starts with one dal line of quantity 1.
        vm.cartItemsLD.value = listOf(com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData(item(1)))
        // The sheet asks for items in place of the action's out-of-stock ones: they become its tabs, rows and button.
        val server = com.application.zomato.app.serveApi("""{"items":[{"item_details":{"catalogue_id":"dal"}}],"rows":[{"type":"menu_item","snippetData":{"name":"Chole"}},{"type":"menu_item","snippetData":{"name":"Rajma"}}],"button":{"text":"Replace items"}}""")
        // The action lists dal as unavailable with quantity 3; the sheet asks the server for
        // similar items to dal, and that quantity appears as the tab subtitle "3 items in cart".
        vm.handleActionItem(ActionItemData("open_oos_recommendation", com.library.zomato.ordering.data.CartOosData(com.zomato.ui.atomiclib.data.text.TextData("Out of stock"), listOf(com.library.zomato.ordering.data.CartOosData.UnavailableItemDetails("dal", "Dal", 3)))), null)
        idle()
        val oos = cart.childFragmentManager.findFragmentByTag("CartOosRecommendationFragment") as CartOosRecommendationFragment
        // Waits until the server's button data has arrived, so the rows and button are set before
        // they are checked.
        com.application.zomato.app.awaitMain { oos.buttonData != null }
        assertTrue(server.takeRequest().path!!.startsWith("/cart/similar_items?item_ids=dal"))
        assertEquals("3 items in cart", (oos.viewModel!!.similarItemTabs.value as List<*>).filterIsInstance<com.library.zomato.ordering.menucart.rv.data.cart.CartSimilarItemTabData>().single().subtitle?.text)
        assertEquals("Out of stock", oos.viewModel!!.headerLiveData.value?.text)
        com.application.zomato.app.assertShows(oos.requireView(), "Chole", "Rajma")
        assertEquals("Replace items", (oos.btMenu as com.zomato.ui.atomiclib.atom.ZButton).text.toString())
        // Worked case: dal at quantity 2 in the recommendation cart, after the button click,
        // replaces the cart's dal at quantity 1, so the cart holds quantity 2.
        vm.oosRepository.recommendationCartRepo.addItem(item(2), 2)
        oos.btMenu.performClick()
        idle()
        assertEquals(listOf(2), vm.cartItemsLD.value!!.map { (it as com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData).orderItem!!.quantity })
    }
}
