package com.application.zomato.language.sideProfile

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.activities.DispatchClickListener

/** Shows the app's language; confirming it tracks the choice and closes. */
class ChooseLanguageActivity : AppCompatActivity() {

    var languageSource: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageSource = intent.getStringExtra("source")
        val root = FrameLayout(this)
        root.setOnClickListener(DispatchClickListener(this, 1))
        setContentView(root)
    }
}
