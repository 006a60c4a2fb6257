package com.zomato.ui.lib.organisms.snippets.viewpager.base

import java.io.Serializable

/** A pager snippet's pages and how long each shows before the pager moves on (ms). */
open class BaseViewPagerSnippetData(val items: List<Any>? = null, val autoScrollInterval: Long = 3000L) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
