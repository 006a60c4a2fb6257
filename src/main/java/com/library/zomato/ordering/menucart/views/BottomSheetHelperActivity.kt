package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A see-through activity that hosts a bottom sheet; closing the sheet (a tap outside it) ends it. */
class BottomSheetHelperActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(android.view.View(this).apply { setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@BottomSheetHelperActivity, 12)) })
    }

    fun closeSheet() {
        finish()
    }
}
