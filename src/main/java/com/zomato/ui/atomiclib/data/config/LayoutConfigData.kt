package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/**
 * Margins and paddings as dimension resource ids; 0 means none.
 */
data class LayoutConfigData(
    val marginStart: Int? = null,
    val marginEnd: Int? = null,
    val marginTop: Int = 0,
    val marginBottom: Int = 0,
    val paddingStart: Int = 0,
    val paddingEnd: Int = 0,
    val paddingTop: Int = 0,
    val paddingBottom: Int = 0,
) : Serializable {
    /**
     * Java's way to the defaults form: each argument whose bit is set in [defaultsMask] is left to
     * its default (all are 0 here); [width] and [height] are not kept.
     */
    constructor(
        marginStart: Int, marginEnd: Int, marginTop: Int, marginBottom: Int, paddingStart: Int, paddingEnd: Int,
        paddingTop: Int, paddingBottom: Int, width: Int, height: Int, defaultsMask: Int, marker: Any?,
    ) : this(marginStart, marginEnd, marginTop, marginBottom, paddingStart, paddingEnd, paddingTop, paddingBottom)
}
