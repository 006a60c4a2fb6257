package com.zomato.reviewsFeed.feedback.data

import java.io.Serializable

/** A tap on the photo row of a feedback form: the photos attached so far and the form's extra data. */
class PhotoClickEventData(
    val list: ArrayList<String>? = null,
    val extraData: Serializable? = null,
) : Serializable
