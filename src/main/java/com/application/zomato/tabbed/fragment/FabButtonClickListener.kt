package com.application.zomato.tabbed.fragment

import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The app's merged fab click listener (kind, activity, data); kind 1 runs the home's button fab's action. */
class FabButtonClickListener(private val kind: Int, private val target: Any, private val data: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val activity = target as HomeActivity
                (data as ButtonData).clickAction?.let { activity.getHomeViewModel().clickActionLiveData.value = it }
            }
        }
    }
}
