package com.bumptech.glide.manager

import android.app.Activity

/** Stands in for Glide's first-frame waiter (shrunk name f; the real interface is package-private). */
interface f {
    /** Lets the waiter watch [activity]'s first frame. */
    fun a(activity: Activity)
}
