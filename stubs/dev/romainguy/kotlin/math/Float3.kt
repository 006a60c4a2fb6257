package dev.romainguy.kotlin.math

/** Stands in for kotlin-math's Float3 vector (dev.romainguy:kotlin-math, not served here). */
data class Float3(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f)
