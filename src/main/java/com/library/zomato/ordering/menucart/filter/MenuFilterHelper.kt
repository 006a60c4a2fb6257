package com.library.zomato.ordering.menucart.filter

/** The menu's filters and what they select. */
open class MenuFilterHelper
