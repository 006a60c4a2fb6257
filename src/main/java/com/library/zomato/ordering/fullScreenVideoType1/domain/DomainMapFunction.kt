package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Maps a loaded listing page into [viewModel]'s rows: keeps the page's snippets and shows their data, leaving out
 * the snippets marked hidden, and posts its bottom button and blockers; a failed load (no page) shows the error
 * overlay. The rows are also the mapped value.
 */
class DomainMapFunction(private val viewModel: GenericListingViewModelImpl) : (GenericListingResponse?) -> List<UniversalRvData>? {
    override fun invoke(page: GenericListingResponse?): List<UniversalRvData>? {
        viewModel.snippets = page?.results
        viewModel.buttonLiveData.value = page?.bottomButton
        page?.blockerItems?.let { viewModel.blockerItemsLiveData.value = it }
        viewModel.overlayLiveData.value = if (page == null) com.zomato.android.zcommons.utils.NitroOverlayUtils.getErrorOverlayData(1) else com.zomato.android.zcommons.utils.NitroOverlayUtils.getNoOverlayData()
        val rows = page?.results?.filter { it.snippetConfig?.shouldHide != true }?.mapNotNull { it.snippetData } ?: return null
        viewModel.rvLiveData.value = rows
        return rows
    }
}
