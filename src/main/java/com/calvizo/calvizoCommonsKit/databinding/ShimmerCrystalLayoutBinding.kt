package com.calvizo.calvizoCommonsKit.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.molecules.ShimmerView

/** Views of the crystal page's loading shimmer (included as shimmer_crystal_layout). */
class ShimmerCrystalLayoutBinding(val rootView: ConstraintLayout, val shimmerViewBottomSheet: ShimmerView) {
    val root: ConstraintLayout
        get() = rootView
}
