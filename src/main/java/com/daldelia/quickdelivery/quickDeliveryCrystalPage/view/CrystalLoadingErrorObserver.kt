/*
 * For each emitted state, including null, passes the state to the loading/error overlay and makes
 * the overlay visible. It then resets the header to a default HeaderData.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType

internal class CrystalLoadingErrorObserver(private val fragment: CrystalFragmentV2) :
    (LoadingErrorOverlayDataType?) -> Unit {
    override fun invoke(it: LoadingErrorOverlayDataType?) {
        fragment.getBinding().loadingErrorOverlay.setData(it)
        fragment.getBinding().loadingErrorOverlay.visibility = View.VISIBLE
        fragment.setHeaderData(HeaderData())
    }
}
