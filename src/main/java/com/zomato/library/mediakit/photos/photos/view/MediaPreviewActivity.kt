package com.zomato.library.mediakit.photos.photos.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.library.mediakit.databinding.MediaPreviewBinding

/** Pages through a set of photos; the pager follows the view model's position. */
class MediaPreviewActivity : AppCompatActivity() {

    class MediaPreviewViewModel : ViewModel() {
        val currentPosition = MutableLiveData<Int>()
        /** The bottom button's text. */
        val buttonText = MutableLiveData<String?>()
    }

    lateinit var binding: MediaPreviewBinding
    val viewModel: MediaPreviewViewModel by lazy { ViewModelProvider(this)[MediaPreviewViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaPreviewBinding.inflate(this)
        setContentView(binding.root)
        viewModel.currentPosition.observe(this, DispatchObserver(this, 2))
        viewModel.buttonText.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 26))
    }
}
