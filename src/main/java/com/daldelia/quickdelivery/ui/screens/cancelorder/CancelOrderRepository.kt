package com.daldelia.quickdelivery.ui.screens.cancelorder

/** Loads and submits a quick-delivery order's cancellation. */
class CancelOrderRepository
