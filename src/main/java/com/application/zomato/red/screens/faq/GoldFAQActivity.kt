/*
 * Shows an empty frame, or, when the intent carries a ButtonData under EXTRA_BUTTON, a text view
 * showing the button's text with a click listener built from that button and this activity.
 */
package com.application.zomato.red.screens.faq

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The gold membership FAQ; its button (extra [EXTRA_BUTTON]) runs the button's action. */
class GoldFAQActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        (intent.getSerializableExtra(EXTRA_BUTTON) as? ButtonData)?.let { button ->
            root.addView(TextView(this).apply {
                text = button.text
                // A plain this inside apply would refer to the TextView, so the activity is named
                // explicitly.
                setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(1, button, this@GoldFAQActivity))
            })
        }
        setContentView(root)
    }

    companion object {
        const val EXTRA_BUTTON = "button"
    }
}
