package com.library.zomato.ordering.menucart.gold.views

import androidx.fragment.app.DialogFragment

/** The sheet that offers gold plans. */
class GoldPlanBottomSheetFragment : DialogFragment() {
    /** What the sheet opens with. */
    class InitModel
}
