package com.zomato.dining.smartView

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.arkit.gesture.GestureTransformationSystem
import com.zomato.arkit.helpers.ModelLoader
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.SceneView
import io.github.sceneview.node.ModelNode

/**
 * The smart menu's 3D view: one model node in the page's scene view, scaled between [minModelScale] and
 * [maxModelScale] (from the 3D config, keys "scale", "min_scale", "max_scale").
 */
class SmartView3dHelper(
    rootContainer: FrameLayout,
    val activity: FragmentActivity?,
    val modelLoader: ModelLoader?,
    val arConfig: Map<String, Any?>?,
    val threeDConfig: Map<String, Any?>?,
    val lottieCompositions: Map<String, Any>?,
) : ArThreeDViewHelper() {

    val sceneView: SceneView = rootContainer.findViewById(R.id.sceneView_3d)
    var modelNode: ModelNode? = null
    val nodeScale: Float = (threeDConfig?.get("scale") as? Number)?.toFloat() ?: 1f
    val minModelScale: Float = (threeDConfig?.get("min_scale") as? Number)?.toFloat() ?: 0.5f
    val maxModelScale: Float = (threeDConfig?.get("max_scale") as? Number)?.toFloat() ?: 3f
    var transformationSystem: GestureTransformationSystem? = null
    var isPinching = false
    var gestureNode: ModelNode? = null
        private set

    /** Starts the node at the selected model's 3D scale, else the config's. */
    fun setupModelNode(node: ModelNode?) {
        node?.g = defaultScale3d ?: nodeScale
    }

    /** Pinches and drags on [sceneView] now move [node]. */
    fun attachGestures(node: ModelNode?, sceneView: SceneView) {
        gestureNode = node
    }

    fun show() {
        sceneView.visibility = View.VISIBLE
    }

    override fun showModel(url: String) {
        val node = modelNode ?: return
        setupModelNode(node)
        ModelNode.a0(node, url, Float3(y = -0.5f))
    }
}
