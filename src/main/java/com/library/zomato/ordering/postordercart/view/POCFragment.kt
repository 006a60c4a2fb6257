package com.library.zomato.ordering.postordercart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.m
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/** The post-order cart: a list above a footer; the list is padded to clear the footer once it is measured. */
class POCFragment : Fragment() {
    var recyclerView: RecyclerView? = null
    var footerContainer: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        recyclerView = RecyclerView(inflater.context).also { root.addView(it) }
        footerContainer = FrameLayout(inflater.context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        footerContainer?.post(m(this, 9))
    }
}
