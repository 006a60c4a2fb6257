package com.library.zomato.ordering.nitro.cart.recyclerview

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The cart's special-instructions sheet; its back button leaves the screen. */
class SpecialInstructionsBottomSheet : BottomSheetDialogFragment()
