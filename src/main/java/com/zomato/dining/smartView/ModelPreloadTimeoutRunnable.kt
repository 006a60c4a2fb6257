package com.zomato.dining.smartView

/** Runs when a model preload has had its time: a model still not loaded is unmarked, so a later preload tries again. */
class ModelPreloadTimeoutRunnable(private val fragment: SmartViewFragment, private val modelUri: String) : Runnable {
    override fun run() {
        if (fragment.arThreeDViewHelper?.hasLoaded(modelUri) != true) {
            fragment.viewModel.preloadedModelUrls.remove(modelUri)
        }
    }
}
