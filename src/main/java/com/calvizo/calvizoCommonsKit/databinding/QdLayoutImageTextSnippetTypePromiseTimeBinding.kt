/*
 * Binds the promise-time snippet. inflate creates the view and then looks up every child by id, so
 * the first missing child stops construction with an exception that names it.
 */
package com.calvizo.calvizoCommonsKit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.ZLottieImageView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/** Views of R.layout.qd_layout_image_text_snippet_type_promise_time. */
class QdLayoutImageTextSnippetTypePromiseTimeBinding(
    val root: View,
    val container: LinearLayout,
    val leftImage: ZLottieImageView,
    val rightImage: ZLottieAnimationView,
    val titleSubtitleContainer: LinearLayout,
    val title: ZTextView,
    val subtitle: ZTextView,
    val llSubitle2: LinearLayout,
    val subtitle2LeftTag: ZTextView,
    val subtitle2: ZTextView,
    val subtitle2RightIcon: ZIconFontTextView,
    val bottomSeparator: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): QdLayoutImageTextSnippetTypePromiseTimeBinding {
            // attachToRoot is false so that inflate returns the snippet's own root and not the
            // parent; the next line does the attaching.
            val root = inflater.inflate(R.layout.qd_layout_image_text_snippet_type_promise_time, parent, false)
            if (attachToParent) parent?.addView(root)
            // Finds an id under root and, when it is absent, throws a NullPointerException whose
            // message ends in the resource name from getResourceName. T is inferred from the
            // constructor slot that receives each result.
            fun <T : View> req(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments must follow the constructor's parameter order. Because T is erased, an id
            // that points at a view of the wrong type fails with a ClassCastException at this call
            // and not at compile time.
            return QdLayoutImageTextSnippetTypePromiseTimeBinding(
                root, req(R.id.container), req(R.id.left_image), req(R.id.right_image), req(R.id.title_subtitle_container),
                req(R.id.title), req(R.id.subtitle), req(R.id.ll_subitle2), req(R.id.subtitle2_left_tag), req(R.id.subtitle2),
                req(R.id.subtitle2_right_icon), req(R.id.bottom_separator),
            )
        }
    }
}
