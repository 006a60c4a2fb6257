package com.zomato.android.zcommons.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.apiservice.CommonsApiService
import java.io.File

/**
 * Records voice notes into [cachePath] (no folder, no recording) and uploads them through [apiService].
 * The recorder is a device: here a recording is the file it would be written to.
 */
class AudioRecordingViewModel(val cachePath: String?, val apiService: CommonsApiService) : ViewModel(), AudioRecordingViewModelContract {
    private val recording = MutableLiveData(false)
    override val isRecording: LiveData<Boolean> = recording
    var currentFile: File? = null
        private set

    override fun startRecording() {
        val dir = cachePath ?: return
        currentFile = File(dir, "audio_${System.currentTimeMillis()}.m4a")
        recording.value = true
    }

    override fun stopRecording() {
        recording.value = false
    }

    class Factory(private val cachePath: String?, private val apiService: CommonsApiService) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioRecordingViewModel(cachePath, apiService) as T
    }
}
