package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A header over a section that expands and collapses. */
open class BaseExpandableHeaderData(var title: String? = null, var isExpanded: Boolean = false) : UniversalRvData
