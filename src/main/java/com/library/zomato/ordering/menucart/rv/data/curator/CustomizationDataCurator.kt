package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns a customisation into the sheet's rows. */
open class CustomizationDataCurator {
    open fun curate(helperData: CustomizationHelperData): List<UniversalRvData> = helperData.optionRows
}
