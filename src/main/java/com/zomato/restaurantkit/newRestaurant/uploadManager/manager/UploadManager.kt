package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

/** Queues the restaurant kit's uploads (photos of a page). */
class UploadManager private constructor() {

    /** One requested upload: where from, for which id, how many pages, and whether it was the user's own action. */
    data class Upload(val source: String, val id: String, val pageCount: Int, val userAction: Boolean)

    val uploads = mutableListOf<Upload>()

    fun upload(source: String, id: String, pageCount: Int, userAction: Boolean) {
        uploads.add(Upload(source, id, pageCount, userAction))
    }

    /** Drops the queued uploads under [uploadTag] (a review's, of restaurant [resId], by user [userId]). */
    fun demolishUploader(resId: Int, reviewId: String?, uploadType: Int, userId: String, uploadTag: String?) {
        uploads.removeAll { it.id == uploadTag }
    }

    companion object {
        private val manager = UploadManager()

        @JvmStatic
        fun getInstance(): UploadManager = manager
    }
}
