package com.library.zomato.ordering.zomatoAwards

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.faq.views.DispatchingClickListener

/** The awards page; its close icon finishes it. */
class ZomatoAwardsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val close = ImageView(this)
        close.setOnClickListener(DispatchingClickListener(this, 21))
        setContentView(close)
    }
}
