package com.google.android.filament.utils

/** Stands in for Filament's Float4 vector (Filament is not served). */
data class Float4(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f, var w: Float = 0f)
