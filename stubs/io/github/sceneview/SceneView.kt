package io.github.sceneview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.github.sceneview.node.ModelNode

/**
 * Stands in for SceneView's 3D scene view (io.github.sceneview, whose Filament renderer needs a GPU
 * and native code): it keeps the nodes added to it; [q] (the shrunk destroy) drops them.
 */
open class SceneView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val nodes = ArrayList<ModelNode>()

    var isDestroyed = false
        private set

    fun q() {
        nodes.clear()
        isDestroyed = true
    }
}
