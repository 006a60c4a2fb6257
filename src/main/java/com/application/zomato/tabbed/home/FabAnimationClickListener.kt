package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.ui.atomiclib.data.image.ImageData

/** The app's merged fab click listener (kind, data, activity); kind 0 runs the home's animated fab's action. */
class FabAnimationClickListener(private val kind: Int, private val data: Any?, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as HomeActivity
                (data as ImageData).clickAction?.let { activity.getHomeViewModel().clickActionLiveData.value = it }
            }
        }
    }
}
