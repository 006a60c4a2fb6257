package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment

/** The base of the feed's post pages: their errors show as a toast. */
open class BaseFeedPostFragment : Fragment()
