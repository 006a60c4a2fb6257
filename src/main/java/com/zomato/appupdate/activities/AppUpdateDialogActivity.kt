package com.zomato.appupdate.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.activities.IndexedClickListener

/** The app-update prompt; its cross goes back as the back key does. */
class AppUpdateDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(IndexedClickListener(this@AppUpdateDialogActivity, 15)) })
        addContentView(android.widget.Button(this).apply { setOnClickListener { updateHelper.startManualUpdate() } }, android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** The prompt's update button starts a manual update through the store. */
    val updateHelper by lazy { com.zomato.appupdate.InAppUpdateHelperImpl(this) }
}
