package com.library.zomato.ordering.instructions.view

import androidx.fragment.app.Fragment

/** The delivery instructions page; its close button leaves it. */
class InstructionsFragment : Fragment() {
    companion object {
        @JvmStatic
        fun handleClick(fragment: InstructionsFragment) {
            fragment.activity?.onBackPressed()
        }
    }
}
