/*
 * Binds the zigzag snippet. inflate only creates the view and then defers to bind, so a view
 * inflated elsewhere can be bound directly with bind.
 */
package com.calvizo.calvizoCommonsKit.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.ZigZagView

/** Views of R.layout.qd_calvizo_zigzag_snippet. */
class ZigzagSnippetBinding(val root: LinearLayout, val topView: ZigZagView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ZigzagSnippetBinding {
            val root = inflater.inflate(R.layout.qd_calvizo_zigzag_snippet, parent, false)
            // Inflated with attachToRoot false so that root is the snippet itself; it is added to
            // the parent only on request.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Requires root to be a LinearLayout; any other root type fails the cast below with a
         * ClassCastException.
         */
        fun bind(root: View): ZigzagSnippetBinding {
            // A missing top_view throws an exception that names the resource.
            val topView = root.findViewById<ZigZagView>(R.id.top_view)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.top_view))
            return ZigzagSnippetBinding(root as LinearLayout, topView)
        }
    }
}
