package com.google.android.filament.utils

/** Stands in for Filament's Float3 vector (Filament is not served). */
data class Float3(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f)
