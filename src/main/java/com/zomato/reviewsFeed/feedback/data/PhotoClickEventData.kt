package com.zomato.reviewsFeed.feedback.data

import java.io.Serializable

/** A tap on a review's photos: the photos attached so far and the extra data the picker hands back. */
class PhotoClickEventData(val list: ArrayList<String>? = null, val extraData: Serializable? = null) : Serializable
