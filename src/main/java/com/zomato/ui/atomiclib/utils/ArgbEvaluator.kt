package com.zomato.ui.atomiclib.utils

/** Blends two ARGB colours: each channel moves from the start colour to the end colour by the fraction. */
class ArgbEvaluator {
    fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
        val start = startValue as Int
        val end = endValue as Int
        fun channel(shift: Int): Int {
            val from = (start shr shift) and 0xff
            val to = (end shr shift) and 0xff
            return (from + ((to - from) * fraction).toInt()) shl shift
        }
        return channel(24) or channel(16) or channel(8) or channel(0)
    }
}
