package com.library.zomato.ordering.menucart.helpers

/** Carries out menu and cart actions for a view model. */
open class MenuCartActionHelper
