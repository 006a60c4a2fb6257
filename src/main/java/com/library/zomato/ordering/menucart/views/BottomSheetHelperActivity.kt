package com.library.zomato.ordering.menucart.views

import androidx.appcompat.app.AppCompatActivity

/** A see-through activity that hosts a bottom sheet; closing the sheet ends it. */
class BottomSheetHelperActivity : AppCompatActivity() {
    fun closeSheet() {
        finish()
    }
}
