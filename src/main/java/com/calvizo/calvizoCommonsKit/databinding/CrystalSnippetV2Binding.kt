/*
 * Holds the views of the v2 type-2 snippet. The two button rows arrive as nested bindings and not
 * as raw views, so code reaches each row's LinearLayout through that binding's getRoot. The root
 * itself stays private behind getRoot.
 */
package com.calvizo.calvizoCommonsKit.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem

/** The views of R.layout.qd_layout_crystal_snippet_v2_type_2. */
class CrystalSnippetV2Binding(
    private val rootView: FrameLayout,
    val bgImage: ZRoundedImageView,
    val buttonLayout1: ButtonLayout1Binding,
    val buttonLayout2: ButtonLayout2Binding,
    val buttonSeparator: View,
    val image: ZRoundedImageView,
    val imageGradient: View,
    val leftImageContainer: FrameLayout,
    val llContainer: ConstraintLayout,
    val overlayIcon: ZIconFontTextView,
    val ratingView: RatingSnippetItem,
    val rightImage: ZRoundedImageView,
    val subtitle: ZTextView,
    val subtitle2: ZTextView,
    val subtitleRatingContainer: LinearLayout,
    val textLayout: LinearLayout,
    val title: ZTextView,
) : ViewBinding {
    /**
     * Returns the private FrameLayout root as this binding's root.
     */
    override fun getRoot(): FrameLayout = rootView
}
