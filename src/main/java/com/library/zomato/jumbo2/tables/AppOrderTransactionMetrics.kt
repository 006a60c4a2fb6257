package com.library.zomato.jumbo2.tables

/** The names of the order transaction metrics: events and payment flows. */
class AppOrderTransactionMetrics {
    enum class EventName { EVENT_COMPLETE_PAYMENT_FLOW }
    enum class PaymentFlowType { PAYMENT_FLOW_TYPE_NATIVE_OTP }
}
