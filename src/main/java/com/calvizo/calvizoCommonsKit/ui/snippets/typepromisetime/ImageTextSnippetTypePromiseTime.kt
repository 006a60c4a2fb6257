/*
 * Binds an ImageTextSnippetDataTypePromiseTime model into an inflated card that has an optional
 * left image or animation, a looping right animation, a title, a subtitle and a second subtitle
 * row with a tag and an icon. setData is the single entry point. It stores the model in data, then
 * shows or hides each part depending on whether its text or URL is blank, so each branch also
 * resets views that an earlier bind may have turned on. The init block wires the container's click
 * and touch handlers once, and they read data when an event arrives, so they always act on the
 * model bound last. Clicks are reported to the optional TypePromiseTimeListener along with that
 * model.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.QdLayoutImageTextSnippetTypePromiseTimeBinding
import com.library.zomato.ordering.menucart.rv.viewholders.ViewTouchListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/**
 * Custom LinearLayout that works as a SnippetDataBinder; the listener is passed once through the
 * constructor and cannot be replaced later.
 */
class ImageTextSnippetTypePromiseTime @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: TypePromiseTimeListener? = null,
) : LinearLayout(
    context,
    attributeSet,
    defStyleAttr
), SnippetDataBinder<ImageTextSnippetDataTypePromiseTime> {

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * LinearLayout.
     */
    val binding: QdLayoutImageTextSnippetTypePromiseTimeBinding =
        QdLayoutImageTextSnippetTypePromiseTimeBinding.inflate(LayoutInflater.from(context), this, true)

    // Size used for the left image and its container.
    private val lottieDimen: Int by lazy {
        (context.resources.getDimension(R.dimen.sushi_lottie_width) +
                context.resources.getDimension(R.dimen.sushi_spacing_nano)).toInt()
    }

    /**
     * Holds the last non-null model passed to setData; the click and touch handlers read it on
     * each event.
     */
    private var data: ImageTextSnippetDataTypePromiseTime? = null

    /**
     * Read-only access to the bound model for callers outside the view.
     */
    val currentData: ImageTextSnippetDataTypePromiseTime?
        get() = data

    /**
     * Turning clipping off lets children draw outside their own bounds and this view's padding.
     */
    init {
        clipChildren = false
        clipToPadding = false
        setClipToOutline(false)

        // Reports a click with the current model, and ignores it if nothing has been bound yet.
        binding.container.setOnClickListener {
            listener?.onTypePromiseTimeClicked(data ?: return@setOnClickListener)
        }

        // Dims the container while it is pressed, once the bound data has a clickAction.
        run {
            // When there is no clickAction, the listener returns false, so the container's normal
            // touch handling runs and the click listener above can still fire.
            binding.container.setOnTouchListener { view, event ->
                if (view != null && data?.clickAction != null) {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            binding.container.alpha = 0.7f
                        }
                        MotionEvent.ACTION_UP -> {
                            resetAlpha()
                            // performClick runs the container click listener set above, because
                            // the consumed events never reach the default click detection.
                            view.performClick()
                        }
                        // Any move counts as leaving the press, so even a small drag restores full
                        // opacity.
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                            resetAlpha()
                        }
                    }
                }
                // With a clickAction every event is consumed, so the click is fired by hand
                // through performClick on ACTION_UP.
                data?.clickAction != null
            }
        }
    }

    private fun resetAlpha() {
        binding.container.alpha = 1f
    }

    /**
     * A null model is ignored and leaves the previous binding on screen.
     */
    override fun setData(data: ImageTextSnippetDataTypePromiseTime?) {
        if (data == null) return
        this.data = data

        // The left slot is shown when there is either a non-blank image URL or any animation data.
        // For example, a blank url with animationData present still shows the slot.
        if (!data.leftImageData?.url.isNullOrBlank() ||
            this.data?.leftImageData?.animationData != null
        ) {
            binding.leftImage.visibility = View.VISIBLE
            // Sets the last margin argument of the title block to size_8 while the image is
            // present; the else branch sets it back to zero.
            AtomicViewUtils.setMarginsFromDimens(
                binding.titleSubtitleContainer,
                null,
                null,
                null,
                R.dimen.size_8
            )

            binding.leftImage.apply {
                AtomicViewUtils.setImageData(imageView, this@ImageTextSnippetTypePromiseTime.data?.leftImageData)
                // Without an image URL the animation plays in the image's place.
                val animationUrl = data.leftImageData?.animationData?.url.takeIf { data.leftImageData?.url.isNullOrBlank() }
                animationUrl?.let { lottieAnimationView.setAnimationFromUrl(it); lottieAnimationView.playAnimation() }
                lottieAnimationView.visibility = if (animationUrl != null) View.VISIBLE else View.GONE
                imageView.visibility = if (animationUrl != null) View.GONE else View.VISIBLE
                // The container and the inner image view are both sized to the same square of
                // lottieDimen pixels.
                val params = layoutParams
                params.width = lottieDimen
                params.height = lottieDimen
                layoutParams = params
                imageView.layoutParams = LinearLayout.LayoutParams(lottieDimen, lottieDimen)
                // The tile background falls back to white when the hex is missing or cannot be
                // resolved, and it is drawn with rounded corners of dimen_10.
                val backgroundColor = AtomicViewUtils.getColorFromHex(
                    ContextCompat.getColor(this@ImageTextSnippetTypePromiseTime.context, R.color.sushi_white),
                    this@ImageTextSnippetTypePromiseTime.data?.leftImageData?.backgroundColorHex
                )
                AtomicViewUtils.setRoundedBackground(
                    AtomicViewUtils.getDimenPx(R.dimen.dimen_10, context),
                    backgroundColor,
                    this
                )
            }

        } else {
            binding.leftImage.visibility = View.GONE
            AtomicViewUtils.setMarginsFromDimens(
                binding.titleSubtitleContainer,
                null,
                null,
                null,
                R.dimen.dimen_0
            )
        }

        // The right image is a Lottie view. Its URL is loaded as an animation and repeats without
        // end while it is visible.
        if (!data.rightImageData?.url.isNullOrBlank()) {
            binding.rightImage.visibility = View.VISIBLE
            binding.rightImage.apply {
                setAnimationFromUrl(this@ImageTextSnippetTypePromiseTime.data?.rightImageData?.url)
                setRepeatCount(ValueAnimator.INFINITE)
                playAnimation()
            }
        } else {
            binding.rightImage.visibility = View.GONE
        }

        if (!data.titleData?.text.isNullOrBlank()) {
            binding.title.visibility = View.VISIBLE
            AtomicViewUtils.setTextData(
                binding.title,
                ZTextData.Companion.create(
                    47,
                    this@ImageTextSnippetTypePromiseTime.data?.titleData
                )
            )
        } else {
            binding.title.visibility = View.GONE
        }

        if (!data.subtitleData?.text.isNullOrBlank()) {
            binding.subtitle.visibility = View.VISIBLE
            AtomicViewUtils.setTextData(
                binding.subtitle,
                ZTextData.Companion.create(
                    13,
                    this@ImageTextSnippetTypePromiseTime.data?.subtitleData
                )
            )
        } else {
            binding.subtitle.visibility = View.GONE
        }

        // The whole second row is hidden through llSubitle2 when its text is blank, so the tag and
        // the icon are only evaluated when the row shows.
        if (!data.subtitle2Data?.text.isNullOrBlank()) {
            binding.llSubitle2.visibility = View.VISIBLE
            binding.subtitle2.visibility = View.VISIBLE

            AtomicViewUtils.setTextData(
                binding.subtitle2,
                ZTextData.Companion.create(
                    14,
                    this@ImageTextSnippetTypePromiseTime.data?.subtitle2Data
                )
            )

            if (!data.subtitle2LeftTagData?.tagText?.text.isNullOrBlank()) {
                binding.subtitle2LeftTag.visibility = View.VISIBLE
                AtomicViewUtils.setTextData(
                    binding.subtitle2LeftTag,
                    ZTextData.Companion.create(
                        22,
                        this@ImageTextSnippetTypePromiseTime.data?.subtitle2LeftTagData?.tagText
                    )
                )

                // The tag gets a rounded, grey-bordered background only when its color data
                // resolves; otherwise it keeps whatever background it already had.
                val colorInt = AtomicViewUtils.getColorFromData(
                    context,
                    this@ImageTextSnippetTypePromiseTime.data?.subtitle2LeftTagData?.tagColorData
                )
                val radius = resources.getDimension(R.dimen.sushi_spacing_micro)
                val stroke = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                colorInt?.let {
                    AtomicViewUtils.setRoundedBackgroundWithBorder(
                        binding.subtitle2LeftTag,
                        colorInt,
                        floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                        ContextCompat.getColor(context, R.color.sushi_grey_200),
                        stroke
                    )
                }

            } else {
                binding.subtitle2LeftTag.visibility = View.GONE
            }

            // The icon is shown only when its _code is non-blank.
            if (!data.subtitle2RightIcon?._code.isNullOrBlank()) {
                binding.subtitle2RightIcon.visibility = View.VISIBLE
                AtomicViewUtils.setIconData(
                    binding.subtitle2RightIcon,
                    this@ImageTextSnippetTypePromiseTime.data?.subtitle2RightIcon
                )
                // The click and touch handlers here are reattached on every bind with a non-blank
                // icon code.
                binding.subtitle2RightIcon.setOnClickListener(SwitchingClickListener(this@ImageTextSnippetTypePromiseTime, 11))
                binding.subtitle2RightIcon.touchFeedbackEnabled = true
                try {
                    binding.subtitle2RightIcon.setOnTouchListener(
                        ViewTouchListener(binding.subtitle2RightIcon, 3)
                    )
                } catch (e: Exception) {
                }
            } else {
                binding.subtitle2RightIcon.visibility = View.GONE
            }

        } else {
            binding.llSubitle2.visibility = View.GONE
        }

        // With a clickAction, a click on the whole snippet also reports the model. Without one,
        // the snippet is only marked not clickable.
        if (this@ImageTextSnippetTypePromiseTime.data?.clickAction != null) {
            setOnClickListener {
                listener?.onTypePromiseTimeClicked(
                    this@ImageTextSnippetTypePromiseTime.data ?: return@setOnClickListener
                )
            }
        } else {
            isClickable = false
        }

        // The fill color is picked in order: backgroundColor, then bgColor, then white. For
        // example, a null backgroundColor with a valid bgColor uses bgColor.
        var backgroundColor = AtomicViewUtils.getColorFromData(context, this.data?.backgroundColor)
        if (backgroundColor == null) {
            backgroundColor = AtomicViewUtils.getColorFromData(context, this.data?.bgColor)
        }
        binding.container.setBackgroundColor(
            backgroundColor ?: ContextCompat.getColor(context, R.color.sushi_white)
        )

        // A missing elevation resets the container to 0f, so the value from an earlier bind is not
        // kept.
        this@ImageTextSnippetTypePromiseTime.data?.elevation?.let {
            binding.container.elevation = it.toFloat()
        } ?: run {
            binding.container.elevation = 0f
        }

        val cornerRadius = resources.getDimension(R.dimen.sushi_corner_radius)

        // With a borderColor, the plain color set above is replaced by a rounded fill of the same
        // color with a border, which falls back to grey_200 when the border color does not
        // resolve.
        this@ImageTextSnippetTypePromiseTime.data?.borderColor?.let {
            AtomicViewUtils.setRoundedBackgroundWithBorder(
                binding.container,
                backgroundColor ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_white
                ),
                floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                ),
                AtomicViewUtils.getColorFromData(context, it)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
            )
        }

        // The separator is visible only when showBottomShadow is exactly true; null counts as
        // false.
        binding.bottomSeparator.visibility =
            if (this@ImageTextSnippetTypePromiseTime.data?.showBottomShadow == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The layout config is stored and the top margin is set before applyLayoutConfig runs on
        // the container.
        AtomicViewUtils.setLayoutConfigData(binding.container, this@ImageTextSnippetTypePromiseTime.data?.layoutConfigData)
        AtomicViewUtils.setMargins(
            binding.container,
            top = this@ImageTextSnippetTypePromiseTime.data?.marginTopPx
        )
        AtomicViewUtils.applyLayoutConfig(binding.container, this@ImageTextSnippetTypePromiseTime.data?.layoutConfigData)
    }

    /**
     * Callback the host gives through the constructor; each method receives the bound model. In
     * this class, clicks on the container and on the root call onTypePromiseTimeClicked.
     */
    interface TypePromiseTimeListener {
        fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime)
        fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime)
    }
}
