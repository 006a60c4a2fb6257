/*
 * Forwards every emitted header value, including null, straight to the fragment's setHeaderData.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.data.HeaderData

internal class CrystalHeaderObserver(private val fragment: CrystalFragmentV2) :
    (HeaderData?) -> Unit {
    override fun invoke(it: HeaderData?) = fragment.setHeaderData(it)
}
