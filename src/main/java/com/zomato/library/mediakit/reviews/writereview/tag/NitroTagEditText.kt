package com.zomato.library.mediakit.reviews.writereview.tag

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The review text box; it also carries the star rating picked above it, and tells its listener of a new one. */
class NitroTagEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    interface RatingListener {
        fun onRatingChanged(rating: Int)
    }

    var ratingListener: RatingListener? = null

    /** The rating shown with the box. */
    var shownRating: Int = 0

    /** The user picked [rating] stars. */
    fun pickRating(rating: Int) {
        ratingListener?.onRatingChanged(rating)
    }
}
