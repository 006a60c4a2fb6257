/*
 * Wraps the feed's RecyclerView as a view binding whose root is the list itself.
 */
package com.daldelia.quickdelivery.databinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The feed's list. */
class FeedListBinding(val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): RecyclerView = recyclerView
}
