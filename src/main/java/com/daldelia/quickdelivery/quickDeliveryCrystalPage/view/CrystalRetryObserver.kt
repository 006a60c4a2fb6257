/*
 * On any emission, including null, asks the page view model, if present, to fetch data again.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import retrofit2.s

internal class CrystalRetryObserver(private val fragment: CrystalFragmentV2) :
    (s<Any>?) -> Unit {
    override fun invoke(it: s<Any>?) {
        fragment.getPageViewModel()?.getData(true, null)
    }
}
