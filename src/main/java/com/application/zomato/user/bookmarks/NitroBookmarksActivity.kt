package com.application.zomato.user.bookmarks

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The user's bookmarks; when a bookmark changes elsewhere, the list loads again. */
class NitroBookmarksActivity : AppCompatActivity() {

    var viewModel: ViewModel? = null

    /** A bookmark was added or removed elsewhere. */
    val bookmarkChangedLD = MutableLiveData<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        viewModel = ViewModelProvider(this).get(NitroBookmarksViewModel::class.java)
        bookmarkChangedLD.observe(this, androidx.camera.camera2.internal.i0(this, 10))
    }
}
