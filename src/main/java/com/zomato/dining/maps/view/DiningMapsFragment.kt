package com.zomato.dining.maps.view

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.Marker

/** The dining map; a marker shown for a moment is taken off again by a posted task. */
class DiningMapsFragment : Fragment() {
    var marker: Marker? = null
}
