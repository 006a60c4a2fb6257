/*
 * Holds a customisation sheet's shared state and builds its row list: subclasses supply the live
 * data and curator, and curateCustomisationItems refills the shared rvDataList, then hands the
 * subclass the filled list, then returns a snapshot.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A customisation sheet's state: title, header, snack bar and the rows [rvDataList] curated from the item. */
abstract class MenuCustomisationViewModel(repository: Any?, curator: CustomizationDataCurator?) : ViewModel() {
    abstract val titleData: MutableLiveData<TextData>
    abstract val snackBarData: MutableLiveData<CustomisationBottomSnackBarData>?
    abstract val headerData: MutableLiveData<TextData>?
    abstract val customizationDataCurator: CustomizationDataCurator?
    abstract val itemsData: LiveData<List<UniversalRvData>>
    /**
     * One list reused on every curation; callers get a new ArrayList each time, so later curations
     * do not alter lists already returned.
     */
    val rvDataList = ArrayList<UniversalRvData>()

    /** Curates [helperData] into [rvDataList], headed as the sheet wants, and returns a copy. */
    fun curateCustomisationItems(helperData: CustomizationHelperData): List<UniversalRvData> {
        // Clearing first keeps rows from the previous call out of the new result.
        rvDataList.clear()
        // With no curator or a null result, orEmpty adds nothing, leaving only what the next step
        // adds.
        rvDataList.addAll(customizationDataCurator?.curate(helperData).orEmpty())
        // Called after curation so the subclass works on the already filled list.
        prependBrunchesHeader(helperData)
        return ArrayList(rvDataList)
    }

    abstract fun prependBrunchesHeader(helperData: CustomizationHelperData)
    abstract fun trackPackageCounterTap(currentValue: Int, diff: Int)
}
