package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.image.ImageData

/** The money tab: its header image is loaded once the header is laid out. */
class MoneyTabsFragmentV2 : Fragment() {
    var headerImage: ImageView? = null
    var headerImageData: ImageData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        headerImage = ImageView(inflater.context).also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getString(ARG_HEADER_IMAGE)?.let { headerImageData = ImageData(it) }
        headerImage?.post(androidx.camera.core.GuardedTaskRunnable(this, 2))
    }

    companion object {
        /** The header image's URL, as the tab is opened with it. */
        const val ARG_HEADER_IMAGE = "header_image"
    }
}
