package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel

/** A customisation page's state: the quantities picked per cart item and the items picked on nested pages. */
class CustomisationViewModel : ViewModel() {

    /** The quantity picked for each cart item. */
    class QuantityState(val quantityMap: HashMap<OrderItem?, Int> = HashMap())

    /** The items picked on nested customisation pages. */
    class CustomisationState(val selectedItems: ArrayList<CustomiseItemSelectResultModel> = ArrayList())

    /** Records a nested page's pick in the state, replacing an earlier pick of the same group. */
    class ItemSelectionHandler {
        fun onCustomiseItemSelected(result: CustomiseItemSelectResultModel, state: CustomisationState) {
            state.selectedItems.removeAll { it.groupId == result.groupId && result.groupId != null }
            state.selectedItems.add(result)
        }
    }

    class CustomisationRepo(val itemSelectionHandler: ItemSelectionHandler = ItemSelectionHandler())

    var quantityState: QuantityState? = QuantityState()
    val customisationRepo = CustomisationRepo()
    val customisationState = CustomisationState()
}
