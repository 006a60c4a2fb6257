package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.LiveData

/** Records a voice note into the cache folder and uploads it. */
interface AudioRecordingViewModelContract {
    val isRecording: LiveData<Boolean>
    fun startRecording()
    fun stopRecording()
}
