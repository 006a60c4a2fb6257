package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Plays one voice note at a time on a screen: which one plays now, and whether it plays. */
class AudioPlayerViewModel : ViewModel(), ZCommonsViewModelContract {
    val playingUrl = MutableLiveData<String?>()
    val isPlaying = MutableLiveData(false)

    /** The position of the note playing in its list; -1 for none. */
    val currentPlayingIndex = MutableLiveData(-1)

    /** Plays [url]; the note that played before stops. */
    fun play(url: String?) {
        playingUrl.value = url
        isPlaying.value = url != null
    }

    /** Stops the note; once stopped, no note is the playing one. */
    fun stop() {
        isPlaying.value = false
        android.os.Handler(android.os.Looper.getMainLooper()).post(androidx.camera.core.DispatchingRunnable(this, 11))
    }
}
