package com.daldelia.quickdelivery.ui.screens.cancelorder

import androidx.lifecycle.ViewModel

/** The quick-delivery cancel-order screen's view model, over its own repository. */
class CancelOrderViewModel(val repository: CancelOrderRepository) : ViewModel()
