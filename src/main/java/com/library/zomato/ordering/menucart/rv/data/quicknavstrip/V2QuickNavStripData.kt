package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

/** A quick navigation strip (v2). */
open class V2QuickNavStripData : BaseQuickNavStripData()
