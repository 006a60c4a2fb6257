package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A chat form: its payload and the answers submitted with it. */
class ChatFormViewModel(val formPayload: String?) : ViewModel() {

    val submittedForm = MutableLiveData<Pair<String?, Map<String, String>>>()

    fun submitForm(payload: String?, responses: Map<String, String>) {
        submittedForm.value = payload to HashMap(responses)
    }
}
