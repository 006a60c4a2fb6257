/*
 * A clickable header view that keeps the data it shows and an optional receiver for taps, both
 * plain mutable fields a host sets after creating the view.
 */
package com.zomato.library.locations.address.snippets.locationheadertype1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.loginConsent.ClickDispatcher

/** A location header; tapping it goes to [interaction]. */
class LocationHeaderType1Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onLocationHeaderType1Clicked(data: Data?)
    }

    /**
     * Implementing the shared list-item data type lets the header sit in a universal list.
     */
    data class Data(val title: String? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        setOnClickListener(ClickDispatcher(this, 21))
    }
}
