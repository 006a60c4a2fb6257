package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.DialogFragment

/** Base of the app's bottom sheets. */
open class BaseBottomSheetProviderFragment : DialogFragment()
