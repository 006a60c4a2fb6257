/*
 * Builds the crystal page's view binding by hand. The layout is inflated and optionally added to
 * the parent, then each required view is looked up by id in a fixed order. Views inside the
 * shimmer and toolbar includes are searched within those include roots, which are wrapped in their
 * own nested bindings before the outer binding is built. The first lookup that returns null throws
 * a NullPointerException, so views after it are never checked. A root or include whose class does
 * not match its cast fails with a ClassCastException instead.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.CrystalToolbarLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV2Binding
import com.calvizo.calvizoCommonsKit.databinding.ShimmerCrystalLayoutBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView

/**
 * Inflates the crystal page layout and binds its views, failing with the resource name
 * of the first required view that is missing.
 */
internal object CrystalBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> QdFragmentCrystalV2Binding {
    /**
     * The call has the same shape as a generated binding's inflate(inflater, parent, attach), so
     * the object can be passed wherever such a factory function is expected. When attachToParent
     * is true, parent must be non-null, or the !! below throws after inflation has already
     * happened.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): QdFragmentCrystalV2Binding {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // parent's type without adding the view. The return value is then the inflated root itself
        // rather than the parent, which the casts and lookups below rely on.
        val root = inflater.inflate(R.layout.qd_fragment_crystal_v2, parent, false)
        if (attachToParent) {
            // Adding the view by hand keeps root pointing at the inflated layout. This happens
            // before any lookup, so a later missing-view exception leaves root already added to
            // parent.
            parent!!.addView(root)
        }
        // findViewById searches root and all its descendants. A null result throws with the full
        // resource name, in the form package:id/base_fragment_container.
        val baseFragmentContainer = root.findViewById<FrameLayout>(R.id.base_fragment_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.base_fragment_container
                    )
                )
            )
        // This lookup serves as a presence check. If the layout lacks the coordinator layout,
        // inflation stops here with its name.
        val bottomSheetCoordinatorLayout =
            root.findViewById<CoordinatorLayout>(R.id.bottom_sheet_coordinator_layout)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.bottom_sheet_coordinator_layout
                        )
                    )
                )
        val bottomSheetFragmentContainer =
            root.findViewById<FrameLayout>(R.id.bottom_sheet_fragment_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(
                            R.id.bottom_sheet_fragment_container
                        )
                    )
                )
        val centreLottieLayout = root.findViewById<LinearLayout>(R.id.centre_lottie_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.centre_lottie_layout
                    )
                )
            )
        val centreLottieText = root.findViewById<ZTextView>(R.id.centre_lottie_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.centre_lottie_text
                    )
                )
            )
        val centreLottieView = root.findViewById<ZLottieAnimationView>(R.id.centre_lottie_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.centre_lottie_view
                    )
                )
            )
        val fragmentAlphaOverlay = root.findViewById<View>(R.id.fragment_alpha_overlay)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.fragment_alpha_overlay
                    )
                )
            )
        val fragmentContainerView = root.findViewById<LinearLayout>(R.id.fragment_container_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.fragment_container_view
                    )
                )
            )
        val loadingErrorOverlay = root.findViewById<LoadingErrorOverlay>(R.id.loading_error_overlay)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.loading_error_overlay
                    )
                )
            )
        // The root must be a ConstraintLayout, or this unchecked cast throws ClassCastException.
        // The cast comes after nine lookups, so a missing earlier view is reported before a wrong
        // root type.
        val parentView = root as ConstraintLayout
        // Lookups run top to bottom and stop at the first null. If both separator and toolbar were
        // missing, the message would name separator.
        val separator = root.findViewById<ZSeparator>(R.id.separator)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.separator
                    )
                )
            )
        // The shimmer include is fetched by its include id as a plain View. The lookups below
        // search only inside it, so an id that exists elsewhere in the page but not in this
        // subtree still fails.
        val shimmerCrystalInflateId = root.findViewById<View>(R.id.shimmer_crystal_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.shimmer_crystal_layout
                    )
                )
            )
        // A missing guideline inside the shimmer include stops inflation just as a missing
        // top-level view does.
        val guidelineHorizontal1 = shimmerCrystalInflateId.findViewById<Guideline>(R.id.guideline_horizontal_1)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    shimmerCrystalInflateId.resources.getResourceName(
                        R.id.guideline_horizontal_1
                    )
                )
            )
        val shimmerViewBottomSheet = shimmerCrystalInflateId.findViewById<ShimmerView>(R.id.shimmer_view_bottom_sheet)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    shimmerCrystalInflateId.resources.getResourceName(
                        R.id.shimmer_view_bottom_sheet
                    )
                )
            )
        // The top tracker sits inside the shimmer include, so its children are searched one level
        // further down, within shimmerViewTopTrackerInflateId.
        val shimmerViewTopTrackerInflateId = shimmerCrystalInflateId.findViewById<View>(R.id.shimmer_view_top_tracker)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    shimmerCrystalInflateId.resources.getResourceName(
                        R.id.shimmer_view_top_tracker
                    )
                )
            )
        val guidelineVertical2 = shimmerViewTopTrackerInflateId.findViewById<Guideline>(R.id.guideline_vertical_2)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    shimmerViewTopTrackerInflateId.resources.getResourceName(
                        R.id.guideline_vertical_2
                    )
                )
            )
        val itemLine1 = shimmerViewTopTrackerInflateId.findViewById<ShimmerChildView>(R.id.itemLine1)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    shimmerViewTopTrackerInflateId.resources.getResourceName(
                        R.id.itemLine1
                    )
                )
            )
        val itemLine2 = shimmerViewTopTrackerInflateId.findViewById<ShimmerChildView>(R.id.itemLine2)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    shimmerViewTopTrackerInflateId.resources.getResourceName(
                        R.id.itemLine2
                    )
                )
            )
        val itemLine21 = shimmerViewTopTrackerInflateId.findViewById<ShimmerChildView>(R.id.itemLine2_1)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    shimmerViewTopTrackerInflateId.resources.getResourceName(
                        R.id.itemLine2_1
                    )
                )
            )
        // This cast throws ClassCastException if the tracker's root is not a ConstraintLayout.
        val shimmerViewTopTracker = shimmerViewTopTrackerInflateId as ConstraintLayout
        // The nested shimmer binding takes the include root, cast to ConstraintLayout, plus the
        // bottom-sheet shimmer view. It must exist before the outer binding, which receives it as
        // a single argument.
        val toShimmerCrystalLayoutBinding = ShimmerCrystalLayoutBinding(
            shimmerCrystalInflateId as ConstraintLayout,
            shimmerViewBottomSheet
        )
        // From here on, lookups search from root again rather than from an include.
        val timelineContainer = root.findViewById<ConstraintLayout>(R.id.timeline_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.timeline_container
                    )
                )
            )
        val timelineRecyclerView = root.findViewById<ZTouchInterceptRecyclerView>(R.id.timeline_recycler_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.timeline_recycler_view
                    )
                )
            )
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.toolbar
                    )
                )
            )
        // The toolbar include is handled like the shimmer one. It is fetched as a plain View, its
        // children are searched within it, and it is cast to ConstraintLayout when its nested
        // binding is built.
        val toolbarLayoutInflateId = root.findViewById<View>(R.id.toolbar_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.toolbar_layout
                    )
                )
            )
        // Lookups here search only the toolbar include's subtree.
        val guidelineHorizontal = toolbarLayoutInflateId.findViewById<Guideline>(R.id.guideline_horizontal)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarLayoutInflateId.resources.getResourceName(
                        R.id.guideline_horizontal
                    )
                )
            )
        val headerPillContainer = toolbarLayoutInflateId.findViewById<LinearLayout>(R.id.header_pill_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarLayoutInflateId.resources.getResourceName(
                        R.id.header_pill_container
                    )
                )
            )
        val headerSubtitle = toolbarLayoutInflateId.findViewById<ZTextView>(R.id.header_subtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarLayoutInflateId.resources.getResourceName(
                        R.id.header_subtitle
                    )
                )
            )
        val headerSubtitle2 = toolbarLayoutInflateId.findViewById<ZTextView>(R.id.header_subtitle_2)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarLayoutInflateId.resources.getResourceName(
                        R.id.header_subtitle_2
                    )
                )
            )
        val headerSubtitle3 = toolbarLayoutInflateId.findViewById<ZTextView>(R.id.header_subtitle_3)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarLayoutInflateId.resources.getResourceName(
                        R.id.header_subtitle_3
                    )
                )
            )
        val headerTitle = toolbarLayoutInflateId.findViewById<ZTextView>(R.id.header_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarLayoutInflateId.resources.getResourceName(
                        R.id.header_title
                    )
                )
            )
        val shimmerViewToolbar = toolbarLayoutInflateId.findViewById<ShimmerView>(R.id.shimmer_view_toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarLayoutInflateId.resources.getResourceName(
                        R.id.shimmer_view_toolbar
                    )
                )
            )
        val toolbarArrowBack = toolbarLayoutInflateId.findViewById<ImageView>(R.id.toolbar_arrow_back)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarLayoutInflateId.resources.getResourceName(
                        R.id.toolbar_arrow_back
                    )
                )
            )
        val toolbarInnerContainer = toolbarLayoutInflateId.findViewById<LinearLayout>(R.id.toolbar_inner_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    toolbarLayoutInflateId.resources.getResourceName(
                        R.id.toolbar_inner_container
                    )
                )
            )
        // Arguments are positional, and four consecutive ones are ZTextViews (three subtitles,
        // then the title). Swapping any of them still compiles but binds the wrong view.
        val toToolbarLayoutBinding = CrystalToolbarLayoutBinding(
            toolbarLayoutInflateId as ConstraintLayout,
            headerPillContainer,
            headerSubtitle,
            headerSubtitle2,
            headerSubtitle3,
            headerTitle,
            toolbarArrowBack,
            toolbarInnerContainer
        )
        // toolbar_shimmer_view is looked up from root, outside the toolbar include, which holds a
        // separate shimmer_view_toolbar.
        val toolbarShimmerView = root.findViewById<ShimmerView>(R.id.toolbar_shimmer_view)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.toolbar_shimmer_view
                    )
                )
            )
        // parentView fills both the first and the tenth constructor slot, so both refer to the
        // same root ConstraintLayout. The two FrameLayout containers are adjacent arguments of one
        // type, so their order must match the constructor.
        return QdFragmentCrystalV2Binding(
            parentView,
            baseFragmentContainer,
            bottomSheetFragmentContainer,
            centreLottieLayout,
            centreLottieText,
            centreLottieView,
            fragmentAlphaOverlay,
            fragmentContainerView,
            loadingErrorOverlay,
            parentView,
            toShimmerCrystalLayoutBinding,
            timelineContainer,
            timelineRecyclerView,
            toolbar,
            toToolbarLayoutBinding,
            toolbarShimmerView
        )
    }
}
