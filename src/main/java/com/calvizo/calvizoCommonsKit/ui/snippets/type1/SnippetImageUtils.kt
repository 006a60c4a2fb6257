/*
 * Binds a snippet's image and its overlay icon from an ImageData. bindImage sizes and shows a
 * rounded image view. bindOverlay shows an icon over the image, backed by a diagonal gradient
 * view. Both take their corner radius from getCornerRadiusForType, so the image and the overlay
 * corners agree. A null ImageData hides the views it affects, so callers can pass optional data
 * straight in.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object SnippetImageUtils {
    fun bindOverlay(
        view: ZIconFontTextView,
        imageData: ImageData?,
        gradientView: View?,
    ) {
        // Null data hides the icon and the gradient view together, so no empty gradient is left
        // over a bare image.
        if (imageData == null) {
            view.visibility = View.GONE
            gradientView?.visibility = View.GONE
            return
        }

        // The radius is computed before the overlay check, but it is only used when an overlay
        // icon exists.
        val cornerRadius = getCornerRadiusForType(view, imageType = imageData.type)
        val overlayIcon = imageData.overlayIcon

        if (overlayIcon == null) {
            view.visibility = View.GONE
            gradientView?.visibility = View.GONE
            return
        }

        // With BR_TL the first colour sits at the bottom-right and fades to transparent at the
        // top-left, darkening the corner behind the icon.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.BR_TL,
            intArrayOf(
                view.resources.getColor(R.color.color_black_alpha_sixty),
                view.resources.getColor(R.color.color_transparent),
            ),
        )
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // Using the image type's corner radius keeps the gradient inside the image's rounded
        // outline.
        gradientDrawable.cornerRadius = cornerRadius
        view.visibility = View.VISIBLE
        AtomicViewUtils.setIconData(view, overlayIcon)
        gradientView?.visibility = View.VISIBLE
        gradientView?.background = gradientDrawable
    }

    fun bindImage(
        defaultDimension: Int,
        imageView: ZRoundedImageView,
        imageData: ImageData?,
    ) {
        if (imageData == null) {
            imageView.visibility = View.GONE
            return
        }

        imageView.visibility = View.VISIBLE
        val cornerRadius = getCornerRadiusForType(imageView, imageType = imageData.type)
        (imageView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Height and width from the data go through dpToPx. A missing value falls back to
            // defaultDimension unconverted, so callers must pass it in pixels.
            height = imageData.height?.let {
                AtomicViewUtils.dpToPx(it)
            } ?: defaultDimension

            width = imageData.width?.let {
                AtomicViewUtils.dpToPx(it)
            } ?: defaultDimension
        }
        imageView.setCornerRadius(cornerRadius)
        AtomicViewUtils.setImageData(imageView, imageData)
        // The layout params were changed in place, so a new layout pass is requested to apply the
        // new size.
        imageView.requestLayout()
    }

    fun getCornerRadiusForType(
        view: View,
        imageType: ImageType?,
        defaultRadiusForCircle: Float? = null,
    ): Float {
        // Any type other than ROUNDED or CIRCLE, including null, gets the zero dimension, which
        // gives square corners. defaultRadiusForCircle overrides only the CIRCLE case.
        return when (imageType) {
            ImageType.ROUNDED -> view.resources.getDimension(R.dimen.sushi_spacing_mini)
            ImageType.CIRCLE -> defaultRadiusForCircle
                ?: view.resources.getDimension(R.dimen.sushi_spacing_extra)
            else -> view.resources.getDimension(R.dimen.dimen_0)
        }
    }
}
