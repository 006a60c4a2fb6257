package com.zomato.android.zcommons.baseClasses

import android.os.Bundle

/** Base of the commons kit's bottom sheets, which know the app that opened them. */
open class CommonsKitBottomSheetProviderFragment : BaseBottomSheetProviderFragment() {
    companion object {
        /** Names in the sheet's arguments the app that opens it. */
        fun putSource(bundle: Bundle, source: String) = bundle.putString("source", source)
    }
}
