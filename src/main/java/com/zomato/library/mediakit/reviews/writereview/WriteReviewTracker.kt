package com.zomato.library.mediakit.reviews.writereview

import androidx.camera.core.h0
import androidx.lifecycle.MutableLiveData
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText

/** Keeps the write-review page's rating and the page state built from it; hears ratings picked on the review box. */
class WriteReviewTracker(private val reviewBox: NitroTagEditText) {

    interface Listener {
        fun onRatingSelected()
    }

    /** The page state: the rating, and whether the review can be posted (it needs a rating). */
    data class UiState(val rating: Int, val canPost: Boolean)

    var listener: Listener? = null
    val ratingValue = MutableLiveData<Int>()
    val uiState = MutableLiveData<UiState>()

    init {
        reviewBox.ratingListener = h0(this)
    }

    /** Shows the stored rating on the review box. */
    fun refreshViews() {
        reviewBox.shownRating = ratingValue.value ?: 0
    }

    fun buildUiState(): UiState {
        val rating = ratingValue.value ?: 0
        return UiState(rating, rating > 0)
    }
}
