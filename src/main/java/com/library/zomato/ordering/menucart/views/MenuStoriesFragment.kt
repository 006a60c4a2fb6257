package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.DispatchRunnable3
import androidx.fragment.app.Fragment

/** The menu's stories; once shown, its header nudges up to hint that it scrolls away. */
class MenuStoriesFragment : Fragment() {

    var headerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = View(inflater.context)
        headerView = header
        return FrameLayout(inflater.context).apply { addView(header) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView?.postDelayed(DispatchRunnable3(this, 10), HEADER_NUDGE_DELAY)
    }

    companion object {
        const val HEADER_NUDGE_DELAY = 1000L
    }
}
