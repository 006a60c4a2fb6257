package com.zomato.library.mediakit.reviews.writereview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.Jumbo
import java.io.Serializable

/** The write-review page's state: what it was opened for ([initModel]) and the tag its uploads go under. */
class WriteReviewViewModel : ViewModel() {

    /** The restaurant reviewed, and the draft the review was opened from, if any. */
    class InitModel(val resId: Int = 0, val draftReview: String? = null) : Serializable

    var initModel: InitModel? = null
    var uploadTag: String? = null
    /** A photo the compressor dropped: its path and its position in the photos row. */
    val compressedImageUpdate = MutableLiveData<Pair<String?, Int>>()
    /** True while the tags title row hides its "see all" link: no tags were served. */
    val hideSeeAll = MutableLiveData(true)

    fun trackDialogAction(action: String) {
        Jumbo.trackEvent("write_review_exit_dialog", action, initModel?.resId?.toString(), null, null)
    }
}
