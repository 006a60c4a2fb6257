/*
 * Passes the boolean result of a permission request to the sheet's permission callback, calling
 * onGranted or onDenied, and does nothing when that callback is null.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import androidx.activity.result.ActivityResultCallback

class PermissionResultListener(private val sheet: GenericBottomSheetV2) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted)
            sheet.permissionResultCallback?.onGranted()
        else
            sheet.permissionResultCallback?.onDenied()
    }

}
