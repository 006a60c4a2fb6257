/*
 * Builds MenuFragmentViewModelImpl directly over a new MenuRepository, with no fragment. One test
 * checks that cart item updates reach the LiveData only through the main looper. The other sends
 * refreshActionHandler's three refreshes and checks where each one lands: search events on the
 * EventBus, a menu reload in the repository, and a hidden checkout button.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Looper
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.utils.SearchPageRefreshEvent
import com.zomato.android.zcommons.utils.SearchResultRefreshEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuFragmentViewModelImplTest {

    @Test
    fun cartItemUpdateIsPublishedOnTheMainThread() {
        val vm = MenuFragmentViewModelImpl(MenuRepository())
        // Nothing is set synchronously: the null check passes until the main looper idles and runs
        // the posted update.
        vm.onCartItemUpdated("c1", UpdateItemEventModel(2), 4, "i9", 3)
        assertNull(vm.itemCountLiveData.value)
        shadowOf(Looper.getMainLooper()).idle()
        // Category "c1" with count 4 becomes the dynamic cart category data, and item "i9" with 3
        // becomes the item count pair.
        assertEquals(DynamicCartCategoryData("c1", false, 4), vm.dynamicCartCategoryLiveData.value)
        assertEquals("i9" to 3, vm.itemCountLiveData.value)
    }

    @Test
    fun refreshActionsReachSearchMenuAndCart() {
        val repo = MenuRepository()
        val vm = MenuFragmentViewModelImpl(repo)
        val seen = mutableListOf<Any>()
        // One observer is registered for both keys, so seen records the keys in the order they
        // were posted.
        val observer = Observer<BusEvent> { seen.add(it.key) }
        EventBus.register(SearchPageRefreshEvent, observer)
        EventBus.register(SearchResultRefreshEvent, observer)
        // Even with a null argument, the search refresh posts the page event and then the result
        // event.
        vm.refreshActionHandler.refreshSearch(null)
        assertEquals(listOf<Any>(SearchPageRefreshEvent, SearchResultRefreshEvent), seen)
        vm.refreshActionHandler.refreshMenuPage(MenuRefreshPageData())
        assertEquals(Resource.Status.LOADING, repo.menuLiveData.value!!.status)
        vm.refreshActionHandler.refreshCartPage(CartRefreshPageData())
        assertEquals(false, vm.checkoutButtonVisibleLiveData.value)
    }
}
