package com.daldelia.quickdelivery.ui.base.payments

/** The quick-delivery payment calls. */
class PaymentRepository
