package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

/** A quick navigation strip of the menu. */
open class BaseQuickNavStripData
