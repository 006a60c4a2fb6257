package com.zomato.dining.smartView

/** Shows a dish in augmented reality over the camera; its controller redraws the scene when asked (no AR engine here: redraws are counted). */
class SmartViewArHelper {
    class ArController {
        var refreshes = 0
            private set

        fun refresh() {
            refreshes++
        }
    }

    val arController = ArController()
}
