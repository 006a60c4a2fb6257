package com.zomato.android.zcommons.baseinterface

/** Told when the soft keyboard opens or closes over a screen. */
interface ViewHelper {
    fun onKeyboardShown()
    fun onKeyboardHidden()
}
