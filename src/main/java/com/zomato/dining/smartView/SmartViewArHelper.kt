package com.zomato.dining.smartView

import android.view.View
import android.view.ViewStub
import com.application.zomato.R
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import io.github.sceneview.SceneView

/**
 * The smart menu's AR view, inflated from its stub on first use; the model shows in the camera scene. Its
 * controller redraws the scene when asked (no AR engine here: redraws are counted).
 */
class SmartViewArHelper(stub: ViewStub, private val listener: ArViewListener) : ArThreeDViewHelper() {

    /** The screen hosting the AR view; it falls back to the 3D view when AR cannot run. */
    interface ArViewListener {
        fun openThreeDView()
    }

    class ArController {
        var refreshes = 0
            private set

        fun refresh() {
            refreshes++
        }
    }

    val arController = ArController()

    private val root: View = stub.inflate()
    val sceneView: SceneView = root.findViewById(R.id.ar_scene_view)

    fun showArView() {
        root.visibility = View.VISIBLE
        arView = sceneView
    }

    fun hideArView() {
        root.visibility = View.GONE
    }

    /** Shows the model at [url] in the scene; the scene is redrawn once it is placed (posted). */
    override fun showModel(url: String) {
        sceneView.nodes.firstOrNull()?.let { io.github.sceneview.node.ModelNode.a0(it, url, null) }
        sceneView.post(androidx.camera.core.TargetRunnable(this, 14))
    }
}
