package com.application.zomato.pro.homepage.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.language.sideProfile.TaggedClickListener

/** The Pro membership home page; its close button closes it. */
class ProHomePageActivity : AppCompatActivity() {

    lateinit var closeButton: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        closeButton = View(this).also { it.setOnClickListener(TaggedClickListener(this, 1)); root.addView(it) }
        setContentView(root)
    }
}
