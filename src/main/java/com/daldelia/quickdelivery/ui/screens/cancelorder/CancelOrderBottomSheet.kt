package com.daldelia.quickdelivery.ui.screens.cancelorder

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The quick-delivery order's cancel sheet; its close button dismisses it. */
class CancelOrderBottomSheet : BottomSheetDialogFragment()
