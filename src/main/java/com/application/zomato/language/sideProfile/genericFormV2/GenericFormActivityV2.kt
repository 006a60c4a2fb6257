package com.application.zomato.language.sideProfile.genericFormV2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The generic form (v2); a submitted form is confirmed with [TOAST_MESSAGE]. */
class GenericFormActivityV2 : AppCompatActivity() {

    /** The form's values by key; [onFormDataUpdated] hands them to the form once they changed, and the form confirms it. */
    class FormViewModel : ViewModel() {
        val formData = HashMap<String, String?>()
        val formDataLD = MutableLiveData<Map<String, String?>>()

        fun onFormDataUpdated() {
            formDataLD.value = HashMap(formData)
        }
    }

    fun getViewModel(): FormViewModel = ViewModelProvider(this)[FormViewModel::class.java]

    /** The result a screen opened from the form came back with. */
    val formResultLD = MutableLiveData<Intent?>()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        formResultLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 1))
        getViewModel().formDataLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 1))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) formResultLD.value = data
    }

    companion object {
        const val TOAST_MESSAGE = "Submitted successfully"
        const val FORM_DATA_KEY = "form_data"
        const val RESULT_EXTRA_KEY = "result"
    }
}
