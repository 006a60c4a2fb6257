package io.github.sceneview.node

import dev.romainguy.kotlin.math.Float3

/**
 * Stands in for SceneView's ModelNode under its shrunk member names (not served here): j, l, m are its
 * editable, positionable and rotatable flags, g its scale, n and o the min and max scale, x the
 * callback run once its model has loaded; [a0] loads a model from a path, centred at an origin.
 */
class ModelNode {
    @JvmField var j = true
    @JvmField var l = true
    @JvmField var m = true
    @JvmField var g = 1f
    @JvmField var n = 0.1f
    @JvmField var o = 10f
    @JvmField var x: (() -> Unit)? = null
    @Volatile var modelPath: String? = null
        private set
    var centerOrigin: Float3? = null
        private set

    companion object {
        /** Loads [path] into [node]; nothing is rendered here, so the load completes at once. */
        @JvmStatic
        fun a0(node: ModelNode, path: String?, centerOrigin: Float3?) {
            node.modelPath = path
            node.centerOrigin = centerOrigin
            node.x?.invoke()
        }
    }
}
