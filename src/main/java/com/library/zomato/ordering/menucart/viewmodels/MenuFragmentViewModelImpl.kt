package com.library.zomato.ordering.menucart.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.gold.views.GoldActionHandler
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.repo.MenuRepository
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler

/** The menu page's state: cart updates, checkout button and menu loading. */
class MenuFragmentViewModelImpl(private val menuRepository: MenuRepository) : ViewModel(), GoldActionHandler {
    val dynamicCartCategoryLiveData = MutableLiveData<DynamicCartCategoryData>()
    val itemCountLiveData = MutableLiveData<Pair<String, Int>>()
    val checkoutButtonVisibleLiveData = MutableLiveData<Boolean>()
    val refreshActionHandler: RefreshActionHandler = MenuCartRefreshListener(this)
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Publishes a cart item change on the main thread. */
    fun onCartItemUpdated(categoryId: String?, updateModel: UpdateItemEventModel, position: Int, itemId: String, count: Int) {
        mainHandler.post(CartUpdateRunnable(this, categoryId, updateModel, position, itemId, count))
    }

    fun refreshMenu() = menuRepository.fetchMenu()

    override fun showCheckoutButton(show: Boolean) {
        checkoutButtonVisibleLiveData.value = show
    }
}
