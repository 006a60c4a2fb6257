/*
 * Adapts the menu customisation view model to dining packages by taking its live data straight
 * from the repository and its curator. The title and snack-bar properties hold the repository's
 * own objects, and the header returns the title. The item list is recomputed from the repository's
 * customisation data. Counter taps are sent as analytics events. A nested factory builds the view
 * model for ViewModelProvider.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map

import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.repo.DiningPackagesRepository
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.curator.DiningPackagesDataCurator
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DiningPackagesViewModel(
    private val repository: DiningPackagesRepository,
    private val curator: DiningPackagesDataCurator
) : MenuCustomisationViewModel(repository, curator) {

    override val titleData: MutableLiveData<TextData> = repository.headerTitleData

    override val snackBarData: MutableLiveData<CustomisationBottomSnackBarData>? = repository.bottomSnackBarData

    override val headerData: MutableLiveData<TextData>?
        get() = titleData

    override val customizationDataCurator: CustomizationDataCurator?
        get() = curator

    /**
     * map yields a derived LiveData that runs curateCustomisationItems for each new customisation
     * value while it has an active observer.
     */
    override val itemsData: LiveData<List<UniversalRvData>> =
            repository.customisationLiveData.map { curateCustomisationItems(it) }

    override fun prependBrunchesHeader(helperData: CustomizationHelperData) {
        // Index 0 puts the brunches header above every item already in rvDataList. helperData is
        // not read here.
        rvDataList.add(0, curator.getBrunchesCustomizationHeaderData(repository))
    }

    override fun trackPackageCounterTap(currentValue: Int, diff: Int) {
        EventTable.builder().apply {
            eventName = "PackagesCounterTapped"
            resId = repository.resId.toString()
            itemId = repository.menuItemData.itemId
            // Only a diff of exactly 1 is logged as add, so -1 or 2 is logged as remove.
            action = if (diff == 1) "add" else "remove"
            quantity = currentValue.toString()
            membershipType = if (repository.isProMember) "pro" else "non_pro"
        }.track()
    }

    class DiningPackagesViewModelFactory(
        private val repo: DiningPackagesRepository,
        private val curator: DiningPackagesDataCurator
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DiningPackagesViewModel(repo, curator) as T
        }
    }
}
