package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/** A location row of the search list; tapping it hands its item to [interaction]. */
class LocationSearchRvView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onLocationItemClicked(data: LocationItemData)
    }

    var interaction: Interaction? = null

    /** Hears which location was tapped. */
    fun interface LocationClickListener {
        fun onLocationClicked(item: LocationItemData?)
    }

    var locationClickListener: LocationClickListener? = null
    var itemClickListener: com.zomato.library.locations.search.recyclerview.LocationSearchRvCallbacks.Interaction? = null
    var locationItemData: LocationItemData? = null

    init {
        setOnClickListener(GenericFormClickListener(this, ROW_CLICK))
    }

    companion object {
        /** The generic form listener's kind for a location row (its last branch). */
        const val ROW_CLICK = 29
    }
}
