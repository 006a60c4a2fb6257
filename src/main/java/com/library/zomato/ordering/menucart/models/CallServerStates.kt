package com.library.zomato.ordering.menucart.models

/** A server-call button's state: idle, or calling. */
enum class CallServerStates(val value: Int) {
    INACTIVE(0),
    ACTIVE(1),
}
