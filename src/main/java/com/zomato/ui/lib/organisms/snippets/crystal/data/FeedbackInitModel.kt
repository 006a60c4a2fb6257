package com.zomato.ui.lib.organisms.snippets.crystal.data

import java.io.Serializable

/** What the feedback page opens with: the rating given, a source, and the query sent with the feedback. */
class FeedbackInitModel(val rating: Int?, val source: String?, val queryParams: HashMap<String, String>?) : Serializable
