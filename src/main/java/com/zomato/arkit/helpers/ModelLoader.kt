package com.zomato.arkit.helpers

/** Keeps the 3D models loaded so far, by id. */
class ModelLoader {
    private val models = HashMap<String, Any>()

    /** The loaded model of [modelId], or null when [modelUrl] has not been loaded under it. */
    fun getModel(modelUrl: String?, modelId: String?): Any? = modelId?.let { models[it] }

    fun putModel(modelId: String, model: Any) {
        models[modelId] = model
    }
}
