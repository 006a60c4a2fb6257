package com.zomato.library.locations.newuser.ui.activities

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.locationkit.utils.LocationSearchSource

/** The location screen shown to a new user, opened from the location search with its source. */
class NewUserLocationActivity : AppCompatActivity() {

    companion object {
        const val SOURCE = "source"

        @JvmStatic
        fun newIntent(context: Context, source: LocationSearchSource?): Intent =
            Intent(context, NewUserLocationActivity::class.java).putExtra(SOURCE, source)
    }
}
