package com.zomato.android.zcommons.permissions

/** Hears what the user does with a permission dialog. */
interface PermissionDialogListener {
    fun onPositiveButtonClicked()
    fun onNegativeButtonClicked()
    fun onDialogShown()
    fun onDialogDismissed()
    fun onRetryClicked()
}
