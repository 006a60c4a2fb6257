package com.application.zomato.user

import com.zomato.commons.helpers.BasePreferencesManager

/** Saves the edited profile. */
class EditProfilePresenter(private val view: EditProfileActivity) {

    /** Whether the toolbar's save is enabled: only while the name is not blank. */
    val saveEnableLD = androidx.lifecycle.MutableLiveData<Boolean>()

    /** The name was edited: save is enabled while it is not blank. */
    fun onNameChanged(name: CharSequence?) {
        saveEnableLD.value = !name.isNullOrBlank()
    }

    /** Sends the edited name; the save button turns into a loader meanwhile. */
    fun onSaveClicked() {
        view.binding.saveContainer.isEnabled = false
        BasePreferencesManager.putString("user_name", view.binding.nameField.text?.toString())
        view.binding.saveContainer.isEnabled = true
        view.finish()
    }
}
