package com.zomato.ui.lib.organisms.snippets.crystal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The radar pulse drawn around a map marker; it draws only while [shouldDraw] is set. */
class CrystalRadarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var shouldDraw = false

    /** How far the pulse has spread, 0 to 1. */
    var progress = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33E23744; style = Paint.Style.FILL }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!shouldDraw) return
        canvas.drawCircle(width / 2f, height / 2f, progress * width / 2f, paint)
    }
}
