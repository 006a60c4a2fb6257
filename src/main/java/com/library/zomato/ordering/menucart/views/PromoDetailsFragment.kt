package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.DialogFragment

/** The details of a promo. */
class PromoDetailsFragment : DialogFragment() {
    /** What the sheet opens with. */
    class InitModel
}
