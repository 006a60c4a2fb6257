/*
 * Each click sets shimmerVisibleLD and toolbarShimmerVisibleLD on the view model to true, and this
 * class never resets them.
 */
package com.zomato.crystal.viewmodel

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface

class ShimmerToggleClickListener(val viewModel: CrystalFragmentV2VMImpl) :
    AtomicDataInterface {
    override fun onClick(view: View?) {
        viewModel.shimmerVisibleLD.value = true
        viewModel.toolbarShimmerVisibleLD.value = true
    }
}
