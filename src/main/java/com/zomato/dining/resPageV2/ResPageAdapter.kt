package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The restaurant page's list adapter. */
class ResPageAdapter(renderers: List<Any?>) : UniversalAdapter(renderers)
