package com.zomato.ui.lib.databinding

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem

/** The views of layout_v2_image_text_snippet_type_57. */
class V2ImageTextSnippetBinding(
    val root: FrameLayout,
    val gradientView: View,
    val image: ZRoundedImageView,
    val imageTagText: ZTextView,
    val mediaStub: ViewStub,
    val outerRightActionContainer: OuterRightActionContainerBinding,
    val ratingSnippet: RatingSnippetItem,
    val tagLayout: LinearLayout,
    val tagTriangleView: View,
    val tvSubtitle: ZTextView,
    val tvTitle: ZTextView,
)
