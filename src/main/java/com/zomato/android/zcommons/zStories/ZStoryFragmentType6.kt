package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

/** A full-screen story; its close button leaves it. */
class ZStoryFragmentType6 : Fragment() {
    fun onCloseClicked() {
        activity?.onBackPressed()
    }
}
