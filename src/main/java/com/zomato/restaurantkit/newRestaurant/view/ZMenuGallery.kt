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
        val back = ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close) }
        back.setOnClickListener(DispatchingClickListener(this, BACK))
        // The menu page: a tap shows it again; its call button shows for a while when the gallery opens.
        menuImageView = ZMenuImageView(this).apply {
            setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this@ZMenuGallery, 23))
            showCallButtonFor(CALL_BUTTON_DURATION)
        }
        setContentView(com.zomato.ui.atomiclib.utils.column(back, menuImageView!!, fill = menuImageView))
    }

    var menuImageView: ZMenuImageView? = null

    companion object {
        const val CALL_BUTTON_DURATION = 3000L

        /** Any kind the listener has no branch for is the gallery's back. */
        const val BACK = 29
    }
}
