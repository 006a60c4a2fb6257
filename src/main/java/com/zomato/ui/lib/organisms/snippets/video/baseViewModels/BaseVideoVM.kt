package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import androidx.lifecycle.LifecycleObserver

/** A video snippet's view model, observing its screen's lifecycle; [release] frees its player. */
abstract class BaseVideoVM : LifecycleObserver {
    abstract fun release()
}
