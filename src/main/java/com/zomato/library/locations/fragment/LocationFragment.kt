package com.zomato.library.locations.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.camera.camera2.internal.compat.r
import androidx.camera.camera2.internal.compat.s
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.location.LocationHeaderData
import com.zomato.android.zcommons.tabbed.location.LocationTooltipData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The location page: its header names the location (title, and a subtitle when there is one) and shows the user's
 * profile picture. */
class LocationFragment : Fragment() {

    private var headerView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = FrameLayout(inflater.context).apply {
            addView(ImageView(inflater.context).apply { id = R.id.profile_image })
        }
        headerView = header
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(inflater.context).apply { id = R.id.location_title })
            addView(TextView(inflater.context).apply { id = R.id.location_subtitle; visibility = View.GONE })
            addView(header)
        }
    }

    /** Shows the header picture and the tooltip that the page's link names ([ARG_PROFILE_IMAGE], [ARG_TOOLTIP]). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(ARG_PROFILE_IMAGE)?.let { setHeaderData(LocationHeaderData(ImageData(url = it))) }
        arguments?.getString(ARG_TOOLTIP)?.let { setTooltipData(LocationTooltipData(TextData(it))) }
    }

    fun isViewAlive(): Boolean = isAdded && view != null

    fun getRootLayout(): View? = view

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

    /** The tooltip shown last, and the view it points at. */
    var tooltip: PopupWindow? = null
        private set
    var tooltipAnchor: View? = null
        private set

    /** Points a tooltip showing [data] at the header once it is laid out. */
    fun setTooltipData(data: LocationTooltipData) {
        view?.post(s(10, this, data))
    }

    /** Shows [data] in a tooltip under [anchor], with the margins and paddings (dimension ids) of [config]. */
    fun showTooltip(anchor: View, data: LocationTooltipData, config: LayoutConfigData) {
        val res = anchor.resources
        fun px(id: Int?) = if (id == null || id == 0) 0 else res.getDimensionPixelSize(id)
        val text = TextView(anchor.context).apply {
            text = data.title?.text
            setPadding(px(config.paddingStart), px(config.paddingTop), px(config.paddingEnd), px(config.paddingBottom))
        }
        tooltip?.dismiss()
        tooltip = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.showAsDropDown(anchor, px(config.marginStart), 0)
        }
        tooltipAnchor = anchor
    }

    override fun onDestroyView() {
        tooltip?.dismiss()
        tooltip = null
        tooltipAnchor = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_PROFILE_IMAGE = "profile_image"
        const val ARG_TOOLTIP = "tooltip"
    }
}
