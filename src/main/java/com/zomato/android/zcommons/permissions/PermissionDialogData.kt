package com.zomato.android.zcommons.permissions

import android.app.Activity

/** The permission a dialog explains, and the screen it shows over. */
class PermissionDialogData(val permission: String, val activity: Activity)
