package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData

import kotlin.Pair

/**
 * Publishes the dynamic cart category update and the item's id with its count to the view model's live data.
 */
class CartUpdateRunnable(
    val viewModel: MenuFragmentViewModelImpl,
    val categoryId: String?,
    val updateModel: UpdateItemEventModel,
    val position: Int,
    val itemId: String,
    val count: Int
) : Runnable {

    /**
     * LiveData.setValue must run on the main thread, so this runnable has to be posted there.
     */
    override fun run() {
        // Only type 1 counts as an add; any other value gives false.
        val isAddAction = updateModel.updateActionType == 1
        viewModel.dynamicCartCategoryLiveData.value = DynamicCartCategoryData(categoryId, isAddAction, position)
        viewModel.itemCountLiveData.value = Pair(itemId, count)
    }
}
