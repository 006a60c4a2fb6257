package com.zomato.sushilib.utils.color

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat

/** Builds a design-system colour from its name ([color], e.g. "red") and [tint] (e.g. 500); black when unknown. */
class ColorBuilder(private val context: Context) {
    var color: String = ""
    var tint: Int = 0

    fun build(): Int {
        val name = if (tint == 0) "sushi_$color" else "sushi_${color}_$tint"
        val id = context.resources.getIdentifier(name, "color", context.packageName)
        return if (id != 0) ContextCompat.getColor(context, id) else Color.BLACK
    }
}
