/*
 * Builds a screen that holds only a close button, and gives callers an intent that starts it with
 * the search source as an extra.
 */
package com.zomato.library.locations.newuser.ui.activities

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.locationkit.utils.LocationSearchSource

/** The location screen shown to a new user, opened from the location search with its source. */
class NewUserLocationActivity : AppCompatActivity() {

    /** The screen's close button. */
    var closeButton: android.view.View? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        closeButton = android.widget.ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@NewUserLocationActivity, 26)) }
        setContentView(android.widget.FrameLayout(this).apply { addView(closeButton) })
    }

    companion object {
        const val SOURCE = "source"

        @JvmStatic
        fun newIntent(context: Context, source: LocationSearchSource?): Intent =
            Intent(context, NewUserLocationActivity::class.java).putExtra(SOURCE, source)
    }
}
