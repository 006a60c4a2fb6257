package com.zomato.cartkit.genericOfferWall.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.application.zomato.subscription.view.MultiTargetClickListener

/** The offer wall; a tap on its image goes to the click handler, or else leaves the page. */
class GenericOfferWallFragment : Fragment() {

    interface ClickHandler {
        fun onImageClicked()
    }

    var clickHandler: ClickHandler? = null
    var imageView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(inflater.context).also { it.setOnClickListener(MultiTargetClickListener(this, 16)) }
        imageView = image
        return FrameLayout(inflater.context).apply { addView(image) }
    }
}
