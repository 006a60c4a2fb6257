package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The callback request page's state: restarts and cancellation of the callback asked for. */
class CallbackActivityVM : ViewModel() {

    enum class RestartCallbackType { RETRY, RESTART }

    val restartEvent = MutableLiveData<RestartCallbackType>()
    val cancelEvent = MutableLiveData<Boolean>()

    fun restartCallback(type: RestartCallbackType) {
        restartEvent.value = type
    }

    fun cancelCallback() {
        cancelEvent.value = true
    }
}
