package com.calvizo.calvizoCommonsKit.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.molecules.ShimmerView

/** Views of R.layout.qd_fragment_crystal_v2, bound by CrystalBindingInflater. */
class QdFragmentCrystalV2Binding(
    val root: ConstraintLayout,
    val baseFragmentContainer: FrameLayout,
    val bottomSheetFragmentContainer: FrameLayout,
    val centreLottieLayout: LinearLayout,
    val centreLottieText: ZTextView,
    val centreLottieView: ZLottieAnimationView,
    val fragmentAlphaOverlay: View,
    val fragmentContainerView: LinearLayout,
    val loadingErrorOverlay: LoadingErrorOverlay,
    val parentView: ConstraintLayout,
    val shimmerCrystalLayout: ShimmerCrystalLayoutBinding,
    val timelineContainer: ConstraintLayout,
    val timelineRecyclerView: ZTouchInterceptRecyclerView,
    val toolbar: Toolbar,
    val toolbarLayout: CrystalToolbarLayoutBinding,
    val toolbarShimmerView: ShimmerView,
)
