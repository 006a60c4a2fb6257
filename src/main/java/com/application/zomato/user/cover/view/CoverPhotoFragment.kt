package com.application.zomato.user.cover.view

import androidx.fragment.app.Fragment

/** The profile's cover photo screen. */
class CoverPhotoFragment : Fragment() {
    companion object {
        @JvmField
        val INIT_MARKER = 0
    }
}
