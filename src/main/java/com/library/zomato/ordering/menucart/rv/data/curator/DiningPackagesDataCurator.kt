package com.library.zomato.ordering.menucart.rv.data.curator

import com.library.zomato.ordering.menucart.repo.DiningPackagesRepository
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/** Rows of a dining package sheet. */
open class DiningPackagesDataCurator : CustomizationDataCurator() {
    /** The header over a brunch package's options: the package's title. */
    fun getBrunchesCustomizationHeaderData(repo: DiningPackagesRepository): UniversalRvData =
        SectionHeaderVR.Data(repo.headerTitleData.value)
}
