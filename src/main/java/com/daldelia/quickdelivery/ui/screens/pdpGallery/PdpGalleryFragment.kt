/*
 * Shows a product's images as a large picture above a horizontal strip built by PdpImageAdapter.
 * The image URLs come from the arguments in onCreateView. The adapter reports taps back through
 * onImageSelected, which loads the chosen URL into the large view. A pinch scales the large view
 * and hands it, with a hidden placeholder, to ZoomHelper. The scale resets when the gesture ends,
 * and picking another image cancels any zoom first.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.common.custom.ZoomHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImage

/**
 * A product's pictures (argument [KEY_IMAGES]): the picked one large over the strip of all of them; a tap on
 * the strip picks one, a pinch zooms the large one.
 */
class PdpGalleryFragment : Fragment(), PdpImageAdapter.OnImageClickListener {

    private var images: List<String> = emptyList()
    var imageView: ZRoundedImageView? = null
    var adapter: PdpImageAdapter? = null
    val zoomHelper = ZoomHelper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A missing argument gives an empty list, and then no image is ever selected.
        images = arguments?.getStringArrayList(KEY_IMAGES).orEmpty()
        val image = ZRoundedImageView(context).also { imageView = it }
        val placeholder = View(context).apply { visibility = View.GONE }
        val pinch = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                zoomHelper.startZoom(image, placeholder)
                return true
            }
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Scaling compounds per event: two events with a factor of 1.1 leave the image at
                // 1.21.
                image.scaleX *= detector.scaleFactor
                image.scaleY *= detector.scaleFactor
                return true
            }
            override fun onScaleEnd(detector: ScaleGestureDetector) {
                image.scaleX = 1f
                image.scaleY = 1f
                zoomHelper.endZoom()
            }
        })
        // Only events the detector consumes are reported as handled.
        image.setOnTouchListener { _, event: MotionEvent -> pinch.onTouchEvent(event) }
        adapter = PdpImageAdapter(images).also { it.listener = this }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 lets the large image take all the height the strip
            // leaves.
            addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(placeholder)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@PdpGalleryFragment.adapter
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first image shows at start only when there is one.
        if (images.isNotEmpty()) onImageSelected(0)
    }

    /** Shows the picture at [position] large. */
    override fun onImageSelected(position: Int) {
        zoomHelper.cancelZoom()
        // Assumes position is within images, since the strip's adapter is built from the same
        // list.
        imageView?.loadImage(ImageData(images[position]))
    }

    companion object {
        /** The argument holding the pictures' urls. */
        const val KEY_IMAGES = "images"
    }
}
