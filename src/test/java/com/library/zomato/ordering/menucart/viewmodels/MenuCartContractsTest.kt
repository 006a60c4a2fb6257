/*
 * Checks that MenuFragment's view model serves as MenuItemActions, ComboActions, MenuTabViewModel
 * and MenuCartHost. Each test hosts a fresh MenuFragment in HomeActivity, calls the view model
 * only through those interface types, and reads the results from its LiveData and saved state.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.deprecated.combo.ComboDetails
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuCartContractsTest {

    /**
     * commitNow attaches the fragment synchronously, so its viewModel can be used as soon as this
     * returns.
     */
    private fun menu(): MenuFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = MenuFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        return menu
    }

    @Test
    fun itemRowsCountTheCartAndFillAnOpenCombo() {
        val vm = menu().viewModel
        // These typed assignments only compile if the view model implements each interface.
        val items: MenuItemActions = vm
        val combo: ComboActions = vm
        val tabs: MenuTabViewModel = vm
        val dal = MenuItemData(itemId = "dal")
        items.onItemAdded(dal, 2)
        items.onItemCountChanged(0, dal, 2, false)
        assertEquals(2, dal.count)
        assertEquals(2 to (2 to true), vm.selectedCountData.value!!.let { it.index to it.data })
        assertFalse(combo.isComboSelected)
        // A combo counts as selected only once comboDetails is set; after that, adding through
        // ComboActions selects it and the combo summary becomes 1.
        vm.comboDetails = ComboDetails()
        combo.onItemAdded(MenuItemData(itemId = "roti"), 3)
        assertTrue(combo.isComboSelected)
        assertEquals(1, vm.comboSummaryData.value)
        combo.clearComboSelection()
        assertFalse(combo.isComboSelected)
        // The second removal of the same quantity leaves the count at 0, not below it.
        items.onItemDecremented(dal)
        items.onItemRemoved(dal, 2)
        items.onItemRemoved(dal, 2)
        assertEquals(0, dal.count)
        assertEquals(1, vm.cartSummaryData.value)
        assertTrue(tabs.hasCartItems() && tabs.isCheckoutEnabled())
        // Hiding the checkout button turns checkout off even though the cart still has items.
        vm.showCheckoutButton(false)
        assertFalse(tabs.isCheckoutEnabled())
    }

    @Test
    fun tabsAndHostDriveTheMenuAndCart() {
        val menu = menu()
        val vm = menu.viewModel
        val tabs: MenuTabViewModel = vm
        val host: MenuCartHost = vm
        val menuLoad = vm.menuRepository
        assertEquals(Resource.Status.LOADING, menuLoad.menuLiveData.value!!.status)
        // A null menu followed by an address selection leaves the menu in LOADING.
        menuLoad.onMenuLoaded(null)
        tabs.onAddressSelected("dal")
        assertEquals(Resource.Status.LOADING, menuLoad.menuLiveData.value!!.status)
        // Filters build up in one map keyed by filter name, so the second call does not replace
        // the first.
        tabs.setSearchFilter("veg", "1")
        tabs.setSearchFilter("sort", "price")
        assertEquals(mapOf("veg" to "1", "sort" to "price"), vm.filterLiveData.value)
        tabs.selectTab(2, "rail")
        assertEquals(2, tabs.currentTabPosition)
        // The list mixes an item with a plain string; saveCart keeps only the MenuItemData, saved
        // as an id-to-count map (dal to 2).
        host.setCartItems(arrayListOf(MenuItemData(itemId = "dal", count = 2), "not an item"))
        host.saveCart()
        assertEquals(hashMapOf("dal" to 2), host.savedState.getSerializable(MenuFragmentViewModelImpl.SAVED_CART_KEY))
        host.resetCart()
        assertFalse(tabs.hasCartItems())
        // The instructions map comes out as a one-shot list event, read here with peekContent.
        host.setInstructionsMap(hashMapOf("bell" to InstructionData("bell", "Don't ring")))
        assertEquals("Don't ring", vm.instructionsList.value!!.peekContent().single().text)
        host.resolveAction(ActionItemData("open_cart"))
        assertEquals("open_cart", vm.actionEvent.value!!.peekContent().actionType)
        // Loading a gold plan result marks pro membership as added.
        host.onGoldPlanLoaded(GoldPlanResult())
        assertTrue(host.isProMembershipAdded)
    }
}
