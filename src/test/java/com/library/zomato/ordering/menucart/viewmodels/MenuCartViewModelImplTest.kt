/*
 * Tests the menuCartViewModel of a MenuFragment hosted in a plain FragmentActivity. The first test
 * takes the cart through add, checkout, add with a maximum quantity and remove, and checks that
 * the fragment's own view model sees the same cart. The second covers the floating button's
 * section pick and how back presses interact with an active search.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.commons.network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuCartViewModelImplTest {

    private fun menu(): MenuFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MenuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun menuPageCartRunsThroughTheMenuViewModel() {
        val fragment = menu()
        val vm = fragment.menuCartViewModel
        assertEquals(Resource.Status.LOADING, vm.getMenuRepository().menuLiveData.value!!.status)
        val item = MenuItemData(itemId = "i1")
        // Adding 2 of i1 sets the cart count to 2, and the fragment's view model then reports cart
        // items too.
        vm.addItem(item, null, 2, "menu")
        assertEquals(2, vm.getCartCount().value)
        assertTrue(fragment.viewModel.hasCartItems())
        var checkouts = 0
        // observeForever delivers any value already set, so a count of exactly 1 after the click
        // also shows that no checkout event was pending before it.
        vm.getCheckoutEvent().observeForever { checkouts++ }
        vm.onCheckoutClicked()
        assertEquals(1, checkouts)
        // The item already holds 2, so a maximum of 2 leaves the count at 2 and publishes that
        // maximum.
        vm.addItemWithOptions(item, source = "menu", isCustomisationFlow = false, maxQuantity = 2)
        assertEquals(2, item.count)
        assertEquals(2, fragment.viewModel.maxQuantityLiveData.value!!.maxQuantity)
        vm.removeItem(item, 2, "menu")
        assertTrue(vm.isCartEmpty())
    }

    @Test
    fun floatingButtonPickAndBackPress() {
        val fragment = menu()
        val section = MenuFab.FabListData(menuId = "m3")
        // Picking the section at position 3 publishes the section paired with its menuId, and
        // publishes 3 as the scroll target.
        fragment.onSubItemSelected(section, 3)
        val vm = fragment.menuCartViewModel
        assertEquals(section to "m3", vm.getFabSelectionPair().value)
        assertEquals(3, vm.getScrollPositionPair().value!!.first)
        // While a search is active, the first back press only closes the search and emits no back
        // event; the second press emits true.
        vm.onQueryChanged("paneer")
        vm.onBackPressed()
        assertFalse(vm.isSearchActive())
        assertEquals(null, vm.getBackPressEvent().value)
        vm.onBackPressed()
        assertEquals(true, vm.getBackPressEvent().value)
    }
}
