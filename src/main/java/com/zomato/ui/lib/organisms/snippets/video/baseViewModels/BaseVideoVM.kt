package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper

/** A video snippet's state with its data and the player helper attached to it; it observes its screen's lifecycle. */
open class BaseVideoVM(var videoData: BaseVideoData? = null, var fragmentManager: FragmentManager? = null) : VideoViewModel(), LifecycleObserver {
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** Binds [data]: its player is made and then started by posted steps. */
    fun setData(data: BaseVideoData?) {
        videoData = data
        handler.post(androidx.camera.core.TargetRunnable(this, 22))
        handler.post(androidx.activity.SwitchRunnable(this, 21))
    }

    fun attachPlayerHelper(helper: ZExoPlayerViewHelper) {
        playerHelper = helper
    }

    /** A posted step after the video was bound: plays it once a player is attached. */
    open fun onPostedCallback() {
        playerHelper?.play()
    }

    /** Stops the video and lets go of its player. */
    fun release() {
        playerHelper?.pause()
        playerHelper = null
    }
}
