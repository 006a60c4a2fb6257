package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.lib.data.action.NextPageActionSheetData

/** The base of the feed's post pages: their errors show as a toast. */
open class BaseFeedPostFragment : Fragment() {
    /** A post's actions sheet to open. */
    val actionSheetLD = MutableLiveData<NextPageActionSheetData>()
}
