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
    class Binding(val root: FrameLayout, val revamp1ProgressBar: ProgressBar, val loaderContainer: View)

    lateinit var binding: Binding
    val loading = MutableLiveData<Boolean>()

    /** Whether the restaurant search is loading; its loader covers the list meanwhile. */
    val searchLoading = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progress = ProgressBar(this).apply { visibility = View.GONE }
        val loaderContainer = FrameLayout(this).apply { visibility = View.GONE }
        binding = Binding(FrameLayout(this).apply { addView(progress); addView(loaderContainer) }, progress, loaderContainer)
        setContentView(binding.root)
        loading.observe(this, WriteReviewObserver(this, 1))
        searchLoading.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, SEARCH_LOADING))
    }

    companion object {
        /** The shared observer's kind for the search loader. */
        const val SEARCH_LOADING = 29
    }
}
