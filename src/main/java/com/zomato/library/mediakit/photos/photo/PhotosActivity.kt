package com.zomato.library.mediakit.photos.photo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton

/** A restaurant's photos; its upload button opens the media picker with the page's extras; its back arrow leaves. */
class PhotosActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val upload = ZButton(this).also { it.setText(com.application.zomato.R.string.upload) }
        upload.setOnClickListener(ClickActionListener(8, this, Bundle(intent.extras ?: Bundle())))
        setContentView(upload, android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM))
        // The page's back arrow leaves it.
        addContentView(android.widget.ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@PhotosActivity, 28)) },
            android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
