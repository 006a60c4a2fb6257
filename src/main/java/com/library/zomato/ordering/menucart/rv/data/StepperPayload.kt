package com.library.zomato.ordering.menucart.rv.data

/** A change of an item stepper's count. */
open class StepperPayload
