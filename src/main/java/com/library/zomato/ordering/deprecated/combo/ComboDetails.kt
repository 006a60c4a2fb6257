package com.library.zomato.ordering.deprecated.combo

/** A combo offer of a menu. */
open class ComboDetails
