package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** A click listener that atomic views and their data carry. */
interface ViewClickListener : View.OnClickListener
