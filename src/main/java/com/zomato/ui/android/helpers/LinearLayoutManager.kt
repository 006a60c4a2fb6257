package com.zomato.ui.android.helpers

import android.content.Context

/** The app's linear layout manager for its lists. */
open class LinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    androidx.recyclerview.widget.LinearLayoutManager(context, orientation, reverseLayout)
