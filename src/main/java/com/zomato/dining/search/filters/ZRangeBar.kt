package com.zomato.dining.search.filters

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

/**
 * A bar of numbered pitstops (1..count) with labels and colours, one of which is selected; pitstops below the
 * restricted minimum cannot be chosen. A chosen pitstop goes to the single-range listener.
 */
class ZRangeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** Hears the chosen pitstop. */
    fun interface SingleRangeListener {
        fun onPitstopSelected(pitstop: Int)
    }

    var useThumb = false
    var showPitstops = false
        private set
    var showLabels = false
        private set
    var lineThickness = 0
        private set
    var thumbSize = 0
        private set
    var disabledLineColor = 0
        private set
    var typeFace: Typeface? = null
        private set
    var pitstopCount = 0
        private set
    var minRestrictedValue = 1
        private set
    var selectedPitstop = 0
        private set
    val pitstopLabels = HashMap<Int, String>()
    val rangeColors = HashMap<Int, Int>()
    private var listener: SingleRangeListener? = null

    fun clear() {
        pitstopCount = 0
        selectedPitstop = 0
        pitstopLabels.clear()
        rangeColors.clear()
        listener = null
    }

    fun setShowPitstops(show: Boolean) { showPitstops = show }
    fun setShowLabels(show: Boolean) { showLabels = show }
    fun setLineThickness(px: Int) { lineThickness = px }
    fun setThumbSize(px: Int) { thumbSize = px }
    fun setDisabledLineColor(color: Int) { disabledLineColor = color }
    fun setTypeFace(typeface: Typeface?) { typeFace = typeface }
    fun setPitstopCount(count: Int) { pitstopCount = count }
    fun setMinRestrictedValue(value: Int) { minRestrictedValue = value }
    fun setPitstopLabels(labels: Map<Int, String>) { pitstopLabels.clear(); pitstopLabels.putAll(labels) }
    fun setRangeColor(colors: Map<Int, Int>) { rangeColors.clear(); rangeColors.putAll(colors) }
    fun setSelectedPitstop(pitstop: Int) { selectedPitstop = pitstop; invalidate() }
    fun setSingleRangeListener(listener: SingleRangeListener?) { this.listener = listener }

    /** The user chose [pitstop]; ones below the restricted minimum or off the bar are refused. */
    fun choosePitstop(pitstop: Int) {
        if (pitstop < minRestrictedValue || pitstop > pitstopCount) return
        setSelectedPitstop(pitstop)
        listener?.onPitstopSelected(pitstop)
    }
}
