/*
 * Feeds the blank-state network result into the view model: both outcomes clear the shimmer flag
 * first, then a failure posts an error Resource while a success passes the response to
 * onBlankStateResponse.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback

class AutoSuggestBlankStateCallback(
    val viewModel: AutoSuggestViewModel,
) : ResponseCallback<SearchBlankStateAPIResponse> {
    override fun onFailure(e: Throwable?) {
        viewModel.updateShimmerStatusLD.value = false
        viewModel._blankStateNetworkDataProvider.value = Resource.error()
    }

    override fun onSuccess(response: SearchBlankStateAPIResponse) {
        viewModel.updateShimmerStatusLD.value = false
        viewModel.onBlankStateResponse(response)
    }
}
