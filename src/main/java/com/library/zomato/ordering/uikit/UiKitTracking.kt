package com.library.zomato.ordering.uikit

import com.zomato.ui.atomiclib.init.providers.ActionDispatcher

/** The ordering UI kit's tracking provider. */
object UiKitTracking {
    var trackingProvider: ActionDispatcher = OrderingUiKitUtils
}
