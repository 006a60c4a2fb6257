package com.zomato.restaurantkit.newRestaurant.view

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.faq.views.DispatchingClickListener

/** The menu's photo gallery; its back icon closes it. */
class ZMenuGallery : AppCompatActivity() {
    /** The menu page shown. */
    var currentPage = 0
        private set

    fun showPage(page: Int) {
        currentPage = page
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val back = ImageView(this)
        back.setOnClickListener(DispatchingClickListener(this, BACK))
        setContentView(back)
    }

    companion object {
        /** Any kind the listener has no branch for is the gallery's back. */
        const val BACK = 29
    }
}
