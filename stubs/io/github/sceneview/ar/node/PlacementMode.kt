package io.github.sceneview.ar.node

/** Stands in for SceneView AR's node placement modes (not served here). */
enum class PlacementMode { DISABLED, PLANE_HORIZONTAL, PLANE_VERTICAL, BEST_AVAILABLE }
