/*
 * Builds the whole screen in onCreate from one close-icon ImageView, whose clicks go to a listener
 * made from this activity and 2.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.faq.views.DispatchingClickListener

/** The restaurant's full menu text; its back icon closes it. */
class MenuSeeMoreActivity : AppCompatActivity() {

    lateinit var backIcon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backIcon = ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close) }
        backIcon.setOnClickListener(DispatchingClickListener(this, 2))
        // The icon is the only view, and setContentView gives it match-parent size.
        setContentView(backIcon)
    }
}
