package com.zomato.ui.atomiclib.data.interfaces

import android.view.View

/** Data that handles a tap on the view it is bound to. */
fun interface AtomicDataInterface : View.OnClickListener
