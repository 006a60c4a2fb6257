package com.zomato.reviewsFeed.feedback.helpers

/** Helpers of the feedback flow. */
object FeedbackHelperActions {
    /** The query of postback params ("a=1&b=2"), as a map; null or empty params give an empty map. */
    @JvmStatic
    fun prepareQueries(postbackParams: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        postbackParams?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val parts = it.split("=", limit = 2)
            map[parts[0]] = parts.getOrElse(1) { "" }
        }
        return map
    }
}
