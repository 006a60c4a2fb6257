package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.camera2.internal.compat.r
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.location.LocationHeaderData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The location page: its header shows the user's profile picture. */
class LocationFragment : Fragment() {

    private var headerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = FrameLayout(inflater.context).apply {
            addView(ImageView(inflater.context).apply { id = R.id.profile_image })
        }
        headerView = header
        return FrameLayout(inflater.context).apply { addView(header) }
    }

    fun getHeaderView(): View? = headerView

    fun isFragmentAlive(): Boolean = isAdded && activity?.isFinishing == false && activity?.isDestroyed == false

    /** Shows [data] in the header once the header is laid out. */
    fun setHeaderData(data: LocationHeaderData) {
        headerView?.post(r(10, this, data))
    }

    /** Loads [imageData] into [imageView], with the paddings of [layoutConfig]. */
    fun setProfileImage(imageView: ImageView, imageData: ImageData?, layoutConfig: LayoutConfigData) {
        val res = imageView.resources
        fun px(id: Int) = if (id == 0) 0 else res.getDimensionPixelSize(id)
        imageView.setPadding(px(layoutConfig.paddingStart), px(layoutConfig.paddingTop), px(layoutConfig.paddingEnd), px(layoutConfig.paddingBottom))
        AtomicViewUtils.setImageData(imageView, imageData)
    }
}
