package com.calvizo.calvizoCommonsKit.ui.popup

import androidx.fragment.app.DialogFragment

/** The quick-delivery kit's popup. */
open class CalvizoDialogFragment : DialogFragment()
