package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.brandreferral.view.LiveDataObserverDispatcher
import com.zomato.commons.common.ResourceWrapper
import com.zomato.commons.network.Resource

/** The delivery instructions' state: saving them, and the error shown once when a save fails. */
class InstructionVMImpl : ViewModel() {
    val saveInstructionsLiveData = MutableLiveData<Resource<Any?>>()
    val errorEvent = MutableLiveData<ResourceWrapper<Boolean>>()

    private val saveObserver = LiveDataObserverDispatcher(this, 12)

    init {
        saveInstructionsLiveData.observeForever(saveObserver)
    }

    override fun onCleared() {
        saveInstructionsLiveData.removeObserver(saveObserver)
    }
}
