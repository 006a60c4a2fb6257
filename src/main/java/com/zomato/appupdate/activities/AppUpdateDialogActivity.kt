package com.zomato.appupdate.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.activities.IndexedClickListener

/** The app-update prompt; its cross goes back as the back key does. */
class AppUpdateDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setOnClickListener(IndexedClickListener(this@AppUpdateDialogActivity, 15)) })
    }
}
