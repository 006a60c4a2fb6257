/*
 * Hosts CoverPhotoFragment in a FrameLayout that has the cover_photo_container id.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** Shows the profile's cover photo screen. */
class CoverPhotoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.cover_photo_container })
        // Adding the fragment only when there is no saved state avoids a second copy after
        // recreation, because the fragment manager restores the first one itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.cover_photo_container, CoverPhotoFragment()).commit()
        }
    }
}
