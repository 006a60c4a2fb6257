package com.zomato.android.zcommons.baseClasses

/** An activity result handed on to a view model. */
class ActivityResultData(val requestCode: Int, val resultCode: Int, val data: android.content.Intent?)
