/*
 * An activity whose whole content is a single TextView. A tap on it goes to a shared click
 * listener, which receives this activity and the code 28.
 */
package com.zomato.ui.android.countrychooser

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** Picks the phone number's country; its back button leaves. */
class CountryChooserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener holds the activity, not the view.
        setContentView(TextView(this).apply { setOnClickListener(SwitchingClickListener(this@CountryChooserActivity, 28)) })
    }
}
