package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

/** A type-5 story; its close button leaves it. */
class ZStoryFragmentType5 : Fragment() {
    fun onCloseButtonTapped() {
        activity?.onBackPressed()
    }
}
