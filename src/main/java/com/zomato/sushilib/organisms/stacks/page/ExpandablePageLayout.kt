package com.zomato.sushilib.organisms.stacks.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.camera2.internal.DispatchRunnable3

/** A page of a stack that expands over its list; [pageCallbacks] hear when it is ready. */
class ExpandablePageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface PageCallbacks {
        fun onPageReady()
    }

    var pageCallbacks: PageCallbacks = object : PageCallbacks {
        override fun onPageReady() {}
    }

    /** Expands the page; the callbacks hear it is ready once it is laid out. */
    fun expand() {
        visibility = VISIBLE
        post(DispatchRunnable3(this, 16))
    }
}
