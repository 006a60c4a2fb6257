package com.library.zomato.ordering.utils

/** EventBus key of dine events (their data names what happened, e.g. "dine_event_payment_success"). */
object DineEvent
