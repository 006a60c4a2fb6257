package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.viewmodels.CustomisationViewModel

/** An item's customisation page; items picked on its nested pages come back to its view model. */
class MenuCustomizationFragment : BaseMenuCustomizationFragment() {
    fun getCustomisationViewModel(): CustomisationViewModel? =
        if (isAdded) ViewModelProvider(this)[CustomisationViewModel::class.java] else null
}
