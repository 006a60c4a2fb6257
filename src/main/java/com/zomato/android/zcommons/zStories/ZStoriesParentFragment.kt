package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

/** Holds a set of stories; its back arrow leaves them. */
class ZStoriesParentFragment : Fragment() {
    /** The story shown in this set. */
    var currentFragment: Fragment? = null

    fun onBackArrowClicked() {
        activity?.onBackPressed()
    }
}
