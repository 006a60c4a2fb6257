package com.zomato.reviewsFeed.chooserestaurant

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewObserver

/** Picks the restaurant to review; its progress bar shows while [loading]. */
class ChooseRestaurantActivity : AppCompatActivity() {

    /** The screen's views. */
    class Binding(val root: FrameLayout, val revamp1ProgressBar: ProgressBar)

    lateinit var binding: Binding
    val loading = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progress = ProgressBar(this).apply { visibility = View.GONE }
        binding = Binding(FrameLayout(this).apply { addView(progress) }, progress)
        setContentView(binding.root)
        loading.observe(this, WriteReviewObserver(this, 1))
    }
}
