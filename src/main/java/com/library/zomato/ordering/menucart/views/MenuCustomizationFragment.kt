package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel

/** Customises a menu item: an item picked in a group selection is applied to the customisation shown. */
class MenuCustomizationFragment : BaseMenuCustomizationFragment() {

    /** The customisation shown: the items picked, by group. */
    class CustomisationState {
        val selectedItems = HashMap<String?, String?>()
    }

    /** Applies an item selection to a customisation. */
    class ItemSelectionHandler {
        fun onCustomiseItemSelected(result: CustomiseItemSelectResultModel, state: CustomisationState) {
            state.selectedItems[result.groupId] = result.itemId
        }
    }

    class CustomisationRepo {
        val itemSelectionHandler = ItemSelectionHandler()
    }

    class CustomisationViewModel : ViewModel() {
        val customisationRepo = CustomisationRepo()
        val customisationState = CustomisationState()
    }

    fun getCustomisationViewModel(): CustomisationViewModel? =
        if (isAdded) ViewModelProvider(this).get(CustomisationViewModel::class.java) else null
}
