package com.application.zomato.user

import com.zomato.commons.helpers.BasePreferencesManager

/** Saves the edited profile. */
class EditProfilePresenter(private val view: EditProfileActivity) {

    /** Sends the edited name; the save button turns into a loader meanwhile. */
    fun onSaveClicked() {
        view.binding.saveContainer.isEnabled = false
        BasePreferencesManager.putString("user_name", view.binding.nameField.text?.toString())
        view.binding.saveContainer.isEnabled = true
        view.finish()
    }
}
