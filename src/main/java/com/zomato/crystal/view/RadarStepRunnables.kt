/*
 * Steps of the radar pulse drawn over the map around the offers' marker. Each step is a Runnable
 * that first checks that the fragment is still added and its activity still alive, then either
 * moves the fragment's radar to a fixed progress or, at the last step, takes it off the screen.
 */
package com.zomato.crystal.view

import android.app.Activity
import android.graphics.Point
import android.view.View
import com.zomato.crystal.data.CrystalOffersData

/** A step of the radar pulse around the offers' marker: the pulse spreads to [progress], or (at 1) the radar goes. */
open class RadarStepRunnable(
    val fragment: CrystalTopFragmentV2,
    val data: CrystalOffersData,
    val point: Point,
    val activity: Activity,
    private val progress: Float,
) : Runnable {
    override fun run() {
        if (!fragment.isAdded || activity.isFinishing || activity.isDestroyed) return
        val radar = fragment.radarView ?: return
        if (progress >= 1f) {
            radar.shouldDraw = false
            fragment.radarContainer?.removeView(radar)
            fragment.radarContainer?.visibility = View.GONE
            // Clearing the field makes any step that runs after this one stop at the radarView
            // null check.
            fragment.radarView = null
        } else {
            radar.progress = progress
            radar.invalidate()
        }
    }
}

/**
 * The three steps take the pulse to 0.5, then 0.9, then 1, where the radar is removed.
 */
class RadarFirstStepRunnable(fragment: CrystalTopFragmentV2, data: CrystalOffersData, point: Point, activity: Activity) :
    RadarStepRunnable(fragment, data, point, activity, 0.5f)

class RadarSecondStepRunnable(fragment: CrystalTopFragmentV2, data: CrystalOffersData, point: Point, activity: Activity) :
    RadarStepRunnable(fragment, data, point, activity, 0.9f)

class RadarThirdStepRunnable(fragment: CrystalTopFragmentV2, data: CrystalOffersData, point: Point, activity: Activity) :
    RadarStepRunnable(fragment, data, point, activity, 1f)
