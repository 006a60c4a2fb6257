package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** An action on a feed post, posted on the event bus for the feed to apply. */
class FeedActionPayload : Serializable
