package com.library.zomato.ordering.healthy.viewmodel

import androidx.lifecycle.ViewModel

/** The healthy menu's state; the screen hears of its customisation closing through [interaction]. */
class HealthyMenuViewModel(val interaction: Interaction) : ViewModel() {
    interface Interaction {
        fun onCustomizationClosed()
    }
}
