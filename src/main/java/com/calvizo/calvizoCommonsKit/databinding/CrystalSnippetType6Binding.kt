/*
 * A plain holder for the type-6 crystal snippet: every view, including the two triangle image
 * views shown above and below, is passed in already found, and nothing is looked up here. The root
 * stays private and is reached only through getRoot, which satisfies ViewBinding.
 */
package com.calvizo.calvizoCommonsKit.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/** The views of R.layout.qd_layout_crystal_snippet_type_6. */
class CrystalSnippetType6Binding(
    private val rootView: ConstraintLayout,
    val animationView: ZLottieAnimationView,
    val bottomContainer: FrameLayout,
    val bottomContainerText: ZTextView,
    val leftContainer: FrameLayout,
    val leftFooterImage: ZRoundedImageView,
    val leftIcon: ZIconFontTextView,
    val leftImage: ZRoundedImageView,
    val rightIcon: ZIconFontTextView,
    val rightIcon1: ZIconFontTextView,
    val rightIcon1Container: FrameLayout,
    val rightIcon1Highlight: View,
    val rightTag: ZTextView,
    val subtitle: ZTextView,
    val title: ZTextView,
    val titleSubtitleContainer: ConstraintLayout,
    val topLeftImage: ZRoundedImageView,
    val topRightButton: ZButton,
    val triangleViewAbove: ImageView,
    val triangleViewBelow: ImageView,
) : ViewBinding {
    /**
     * Returns the private root typed as ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
