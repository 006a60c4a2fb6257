/*
 * Function whose type picks the work: type 0 sets a STREAMING stream state on the owner and
 * returns null. Any other type treats input as a network Resource carrying a page response. It
 * then updates the owner view model's page state, spacing, response event and list items from that
 * response, and returns the response data. Status values are read by ordinal, so the branches
 * follow the declaration order of the status enum.
 */
package androidx.camera.view

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.StateConfigData
import com.zomato.crystal.util.RVType
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl

class k_2(val owner: Any, val type: Int) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        when(type){
            0 -> {
                (owner as o)
                    .b(PreviewView.StreamState.STREAMING)

                return null
            }
            else -> {
                val viewModel = owner as CrystalFragmentV2VMImpl
                val resource: Resource<CrystalResponseV2?> =
                    input as Resource<CrystalResponseV2?>

                val response: CrystalResponseV2? = resource.data

                // Branches on the enum's position rather than named constants; reordering the
                // status enum would change which branch runs.
                when (resource.status.ordinal) {
                    0 -> {
                        val crystalType: String?
                        viewModel.pageState.postValue(0)
                        // Type and spacing are recomputed only when no type is stored yet or the
                        // response carries a different one, so repeated responses of the same type
                        // leave spacing as it is.
                        if (viewModel.crystalType == null || viewModel.crystalType != response?.stateConfigData?.crystalType)
                        {
                            crystalType =
                                if (response != null) {
                                    val stateConfigData: StateConfigData? = response.stateConfigData
                                    stateConfigData?.crystalType
                                } else
                                    null
                            viewModel.crystalType = crystalType

                            // Only the "v17" type gets the base spacing; every other value,
                            // including null, gets the femto spacing.
                            viewModel.spacingRes.value = if (viewModel.crystalType == "v17") R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
                        }

                        (viewModel.responseEvent as SingleLiveEvent<Any?>)
                            .value =
                            response
                        // Items are curated with many view model settings before being posted; a
                        // response without items leaves rvItems unchanged.
                        response?.items?.let { items ->
                            val snippetItems =
                                viewModel.curator
                                    .getCuratedItems(
                                        items,
                                        viewModel.fragment,
                                        viewModel.changesDoneSneakilyFromTheCrystalPage,
                                        viewModel.needMediaGrid,
                                        viewModel.pageInstanceModel,
                                        viewModel.fOverride,
                                        viewModel.handlePhoneLogin,
                                        RVType.CRYSTAL_SUPPORT_PAGE_RV,
                                        viewModel.getSectionIdToHeaderStripe(),
                                        viewModel.apiParams,
                                        viewModel.isInsideCrystal,
                                        viewModel.singlePageInstanceModel,
                                        viewModel.impressionKitDataMap,
                                    )

                            viewModel.rvItems.value = snippetItems
                        }
                    }

                    1 -> {
                        // Ordinal 1 posts page state 1 and stops the refresh indicator.
                        viewModel.pageState.postValue(1)
                        viewModel.isRefreshing.value = false
                    }

                    2 -> {
                        // Ordinal 2 shows page state 3 unless suppressLoader is set; any other
                        // ordinal changes nothing.
                        if (!viewModel.suppressLoader)
                            viewModel.pageState.postValue(3)
                    }
                }

                // The response data is returned for every status and can be null.
                return response
            }
        }
    }
}
