package com.zomato.ui.atomiclib.utils.rv.helper

/** A list item laid out by a [SpanLayoutConfig]. */
interface SpanLayoutConfigProvider {
    val spanLayoutConfig: SpanLayoutConfig?
}
