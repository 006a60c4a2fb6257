package com.zomato.dining.commons

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Builds the dining pages' list adapters from their view renderers. */
object RendererListFactory {
    @JvmStatic
    fun create(eventsCallback: Any?, renderers: List<Any?>, extra1: Any?, extra2: Any?, extra3: Any?, flags: Int): UniversalAdapter =
        UniversalAdapter(renderers)
}
