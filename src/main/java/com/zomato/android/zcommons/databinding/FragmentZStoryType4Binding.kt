/*
 * Binds the story layout: inflate inflates it against the parent, attaches it only when asked, and
 * hands the root to bind, which looks up each child view by id. A missing view makes bind throw
 * rather than leave a field null.
 */
package com.zomato.android.zcommons.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R

/** View binding of fragment_z_story_type4 (written by hand). */
class FragmentZStoryType4Binding(
    val root: FrameLayout,
    val flContainer: FrameLayout,
    val contentView: FrameLayout,
    val flAnimationContainer: FrameLayout,
    val animationBackgroundView: View,
    val fadeOutView: View,
    val secondaryFadeOutView: View
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentZStoryType4Binding {
            // Passing the parent with false gives the root the parent's layout params without
            // attaching it. When attachToParent is true but parent is null, nothing is added.
            val root = inflater.inflate(R.layout.fragment_z_story_type4, parent, false).also { if (attachToParent) parent?.addView(it) }
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentZStoryType4Binding {
            // Throws ClassCastException when the view is not a FrameLayout.
            val root = view as FrameLayout
            // The root is passed twice, so flContainer is the root itself. Each !! throws when its
            // id is absent from the layout.
            return FragmentZStoryType4Binding(
                root, root, root.findViewById<FrameLayout>(R.id.content_view)!!, root.findViewById<FrameLayout>(R.id.fl_animation_container)!!,
                root.findViewById<View>(R.id.animation_background_view)!!,
                root.findViewById<View>(R.id.fade_out_view)!!, root.findViewById<View>(R.id.secondary_fade_out_view)!!
            )
        }
    }
}
