/*
 * Declares the data side of the screen: a trigger for API calls, SingleLiveEvent streams for the
 * built list and the raw CrystalResponseV2, and star-projected LiveData for the footer, page data
 * and popups. Its anchorHeight and handleRvItemAction match CrystalBottomSheetVM, which lets
 * CrystalFragmentV2VM inherit both.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.action.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CrystalDataEvents {
    val anchorHeight: Int?
    fun onApiCall(showLoader: Boolean, apiCallActionData: ApiCallActionData?)
    val rvListEvent: SingleLiveEvent<List<UniversalRvData>>
    val footerLiveData: MutableLiveData<*>
    val responseEvent: SingleLiveEvent<CrystalResponseV2>
    val crystalDataLiveData: MutableLiveData<*>
    fun handleRvItemAction(
        actionItemData: ActionItemData?,
        extraData: UniversalRvData?,
        eventType: RVType?,
        actionClickListener: ActionClickListener?
    ): Boolean

    val popupLiveData: MutableLiveData<*>
}
