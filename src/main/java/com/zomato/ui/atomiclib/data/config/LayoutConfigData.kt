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
) : Serializable
