package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Plays a video full screen; its cross closes it. The player fits the window once it is laid out. */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {
    /** The player's shape; views observe [changes]. */
    class PlayerData {
        var aspectRatio = 0f
        var orientation = 0
        val changes = MutableLiveData<PlayerData>()

        fun notifyDataChanged() {
            changes.value = this
        }
    }

    class PageViewModel : ViewModel() {
        val playerData = PlayerData()
    }

    var pageViewModel: PageViewModel? = null

    override fun onPostCreate(savedInstanceState: android.os.Bundle?) {
        super.onPostCreate(savedInstanceState)
        pageViewModel = androidx.lifecycle.ViewModelProvider(this).get(PageViewModel::class.java)
        window.decorView.post(androidx.camera.camera2.internal.m(this, 10))
    }

    fun onCrossClicked() {
        finish()
    }
}
