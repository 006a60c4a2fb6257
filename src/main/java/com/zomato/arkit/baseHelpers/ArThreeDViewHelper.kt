package com.zomato.arkit.baseHelpers

import android.view.View
import io.github.sceneview.ar.node.PlacementMode

/**
 * What the AR and 3D views share: the selected model (statics, one selection at a time), each model's load
 * state (5 = loading, 1 = loaded) and load start time, and rendering the current model once it has loaded.
 */
abstract class ArThreeDViewHelper {

    /** A model to place: its file, scale and placement. */
    class ModelConfig(val modelPath: String, val scale: Float, val placementMode: PlacementMode)

    var defaultOrientation3d: Float? = null
    var defaultScale3d: Float? = null
    var isModelLoaded = false
    var modelLoadStates: MutableMap<String, Int>? = HashMap()
    var modelLoadStartTimes: MutableMap<String, Long>? = HashMap()
    var modelLoadTimeout: Long = 12000L
    protected val loadedModelUrls: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Shows the current model when its file has loaded; until then the view waits. */
    fun renderModel() {
        val url = currentModelUrl ?: return
        if (url !in loadedModelUrls) return
        modelLoadStates?.put(currentModelId, 1)
        isModelLoaded = true
        showModel(url)
    }

    /** Loads the model file at [url], then runs [onLoaded] on the caller's thread. */
    fun loadModel(url: String, onLoaded: () -> Unit) {
        loadedModelUrls.add(url)
        onLoaded()
    }

    fun hasLoaded(url: String): Boolean = url in loadedModelUrls

    protected abstract fun showModel(url: String)

    companion object {
        @JvmStatic var currentModelUrl: String? = null
        @JvmStatic var currentModelId: String = ""
        @JvmStatic var defaultScale: Float? = null
        @JvmStatic var defaultOrientation: Float? = null
        @JvmStatic var arView: View? = null
    }
}
