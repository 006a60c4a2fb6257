package com.daldelia.quickdelivery.databinding

import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The information strip over the feed. */
class InformationStripBinding(val title: TextView) : ViewBinding {
    override fun getRoot(): TextView = title
}
