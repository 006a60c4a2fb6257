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
        // The close button closes the sheet.
        cart.closeZButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.supportFragmentManager.executePendingTransactions()
        assertTrue(!cart.isAdded)
    }

    @Test
    fun hostAndSnippetActionsReachTheCartViewModel() {
        val (host, cart) = open()
        val vm = cart.viewModel!!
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
        // "dismiss_page" runs the action it wraps; "remove_pro" drops the gold plan.
        vm.goldPlan.value = "gold"
        cart.handleSnippetAction(ActionItemData("dismiss_page", ActionItemData("remove_pro")))
        assertEquals(null, vm.goldPlan.value)
        cart.handleSnippetAction(ActionItemData("dismiss_page", ActionItemData("open_menu")))
        assertEquals("open_menu", last())
    }

    @Test
    fun hostServicesAnswerOnlyWhatTheyKnow() {
        val (_, cart) = open()
        assertEquals(cart.cartButton.findViewById<View>(com.application.zomato.R.id.container_data), cart.getAnchorView("CART_CHECKOUT_BUTTON_PAYMENT_VIEW"))
        assertEquals(null, cart.getAnchorView(null))
        cart.showToast(" ")
        assertEquals(null, org.robolectric.shadows.ShadowToast.getLatestToast())
        cart.showToast("Added")
        assertEquals("Added", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals((com.zomato.ui.android.utils.ViewUtils.getScreenWidth() * 0.9).toInt(), cart.getDialogSize())
    }
}
