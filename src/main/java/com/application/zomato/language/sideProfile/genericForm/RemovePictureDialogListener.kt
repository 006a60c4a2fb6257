package com.application.zomato.language.sideProfile.genericForm

import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog

/** The remove-picture dialog's answer: Remove removes the form's picture, Cancel only closes the dialog. */
class RemovePictureDialogListener(val activity: GenericFormActivity) : ZCustomDialog.DialogActionListener {
    override fun onPositiveButtonClicked(dialog: ZCustomDialog) {
        dialog.dismiss()
        activity.removePicture()
    }

    override fun onNegativeButtonClicked(dialog: ZCustomDialog) {
        dialog.dismiss()
    }
}
