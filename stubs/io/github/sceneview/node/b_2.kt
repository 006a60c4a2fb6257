package io.github.sceneview.node

import io.github.sceneview.SceneView

/** Stands in for a SceneView helper under its shrunk name (not served here): [a_2.a] adds a node to a scene. */
class b_2 {
    object a_2 {
        @JvmStatic
        fun a(sceneView: SceneView, node: ModelNode) {
            sceneView.nodes.add(node)
        }
    }
}
