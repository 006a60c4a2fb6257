/*
 * Binds a CrystalSnippetDataType6 model onto an inflated card. The card holds a title and
 * subtitle, a left slot showing either a Lottie animation or an image, a top-left image, a footer
 * image, up to three icons, a top-right button, a right tag and an optional bottom message box
 * with two triangle views. The init block inflates the layout, checks that every required child
 * exists, wraps the children in CrystalSnippetType6Binding and builds the scale animators for the
 * composite icon's highlight. setData then runs a fixed sequence of private setters, each showing,
 * hiding, sizing and styling its own views, and stores the model last. The highlight AnimatorSet
 * is shared state: setIconsData starts it, and it is cancelled with its scale reset when the data
 * turns it off or the view detaches.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.foundation.text.n
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.CartActionRunnable
import com.calvizo.calvizoCommonsKit.databinding.CrystalSnippetType6Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetImageUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import kotlin.math.sqrt

/**
 * interaction is a required last parameter, so every overload generated by JvmOverloads still
 * needs it, and the usual (Context, AttributeSet) constructor used by XML inflation does not
 * exist.
 */
class CrystalSnippetType6View @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetInteraction
) : LinearLayoutCompat(context, attrs, defStyleAttr), SnippetDataBinder<CrystalSnippetDataType6> {

    /**
     * Last bound model. It is assigned only at the end of setData, and the root click listener
     * reads it at click time, so a click sees the most recently bound data.
     */
    var snippetData: CrystalSnippetDataType6? = null
    /**
     * Plays scaleXAnimator and scaleYAnimator together for the composite icon's highlight; the
     * 1250 ms duration set in init applies to each child animator.
     */
    private val highlightAnimatorSet = AnimatorSet()
    /**
     * Scale restored on the highlight when the pulse is cancelled or the view detaches; it equals
     * the start and end value of both scale animators.
     */
    private val highlightScale = 1f
    /**
     * Fallback repeat count for the highlight pulse. A repeat count of 3 plays the animation four
     * times, so at 1250 ms per run the pulse lasts about 5 seconds.
     */
    private val defaultRepeatCount = 3
    private val binding: CrystalSnippetType6Binding
    /**
     * Both default sizes read R.dimen.size_50 in init and are used when the left image gives no
     * width or height.
     */
    private val defaultImageWidth: Int
    private val defaultImageHeight: Int
    /**
     * Each animator drives the highlight 1 → 0.5 → 1, so every run starts and ends at rest size.
     */
    private val scaleXAnimator: ObjectAnimator
    private val scaleYAnimator: ObjectAnimator

    init {
        // Inflated without attaching, then added explicitly as this LinearLayoutCompat's child;
        // the same root is later cast to ConstraintLayout for the binding.
        val view =
            LayoutInflater.from(context).inflate(R.layout.qd_layout_crystal_snippet_type_6, this, false)
        addView(view)

        // Every child of the layout is required; the first missing one fails the inflation
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup result is cast to a nullable view type, and a null result throws the
        // exception from missingView, which names the resource. A view of the wrong type fails
        // with a ClassCastException instead.
        val animationView = n.f(view, R.id.animation_view) as ZLottieAnimationView?
            ?: throw missingView(R.id.animation_view)
        // The barriers and right_container are only checked for presence and are not kept, since
        // the binding takes no argument for them.
        n.f(view, R.id.bottom_barrier) as Barrier? ?: throw missingView(R.id.bottom_barrier)
        val bottomContainer = n.f(view, R.id.bottom_container) as FrameLayout?
            ?: throw missingView(R.id.bottom_container)
        val bottomContainerText = n.f(view, R.id.bottom_container_text) as ZTextView?
            ?: throw missingView(R.id.bottom_container_text)
        val leftContainer = n.f(view, R.id.left_container) as FrameLayout?
            ?: throw missingView(R.id.left_container)
        val leftFooterImage = n.f(view, R.id.left_footer_image) as ZRoundedImageView?
            ?: throw missingView(R.id.left_footer_image)
        val leftIcon = n.f(view, R.id.left_icon) as ZIconFontTextView?
            ?: throw missingView(R.id.left_icon)
        val leftImage = n.f(view, R.id.left_image) as ZRoundedImageView?
            ?: throw missingView(R.id.left_image)
        n.f(view, R.id.right_barrier) as Barrier? ?: throw missingView(R.id.right_barrier)
        n.f(view, R.id.right_container) as FrameLayout? ?: throw missingView(R.id.right_container)
        val rightIcon = n.f(view, R.id.right_icon) as ZIconFontTextView?
            ?: throw missingView(R.id.right_icon)
        val rightIcon1 = n.f(view, R.id.right_icon_1) as ZIconFontTextView?
            ?: throw missingView(R.id.right_icon_1)
        val rightIcon1Container = n.f(view, R.id.right_icon_1_container) as FrameLayout?
            ?: throw missingView(R.id.right_icon_1_container)
        val rightIcon1Highlight = n.f(view, R.id.right_icon_1_highlight) as View?
            ?: throw missingView(R.id.right_icon_1_highlight)
        val rightTag = n.f(view, R.id.right_tag) as ZTextView?
            ?: throw missingView(R.id.right_tag)
        val subtitle = n.f(view, R.id.subtitle) as ZTextView?
            ?: throw missingView(R.id.subtitle)
        val title = n.f(view, R.id.title) as ZTextView?
            ?: throw missingView(R.id.title)
        val titleSubtitleContainer = n.f(view, R.id.title_subtitle_container) as ConstraintLayout?
            ?: throw missingView(R.id.title_subtitle_container)
        n.f(view, R.id.top_barrier) as Barrier? ?: throw missingView(R.id.top_barrier)
        val topLeftImage = n.f(view, R.id.top_left_image) as ZRoundedImageView?
            ?: throw missingView(R.id.top_left_image)
        val topRightButton = n.f(view, R.id.top_right_button) as ZButton?
            ?: throw missingView(R.id.top_right_button)
        val triangleViewAbove = n.f(view, R.id.triangle_view_above) as ImageView?
            ?: throw missingView(R.id.triangle_view_above)
        val triangleViewBelow = n.f(view, R.id.triangle_view_below) as ImageView?
            ?: throw missingView(R.id.triangle_view_below)

        // The arguments are positional, so their order must follow the CrystalSnippetType6Binding
        // constructor exactly.
        binding = CrystalSnippetType6Binding(
            view as ConstraintLayout, animationView, bottomContainer, bottomContainerText, leftContainer,
            leftFooterImage, leftIcon, leftImage, rightIcon, rightIcon1, rightIcon1Container,
            rightIcon1Highlight, rightTag, subtitle, title, titleSubtitleContainer, topLeftImage,
            topRightButton, triangleViewAbove, triangleViewBelow
        )
        defaultImageWidth = resources.getDimensionPixelSize(R.dimen.size_50)
        defaultImageHeight = resources.getDimensionPixelSize(R.dimen.size_50)
        scaleXAnimator = ObjectAnimator.ofFloat(
            binding.rightIcon1Highlight,
            View.SCALE_X,
            1f, 0.5f, 1f
        )
        scaleYAnimator = ObjectAnimator.ofFloat(
            binding.rightIcon1Highlight,
            View.SCALE_Y,
            1f, 0.5f, 1f
        )
        // A duration set on the AnimatorSet overrides the durations of the animators it plays.
        highlightAnimatorSet.setDuration(1250)
        // The listener does nothing before the first setData or when the model has no clickAction.
        // It passes 2, the same tag the composite icon uses.
        setOnClickListener {
            val actionData = snippetData?.clickAction
            if (actionData != null) {
                interaction.onCrystalType6ClickAction(actionData, 2)
            }
        }
    }

    /**
     * A null model returns at once and leaves the previous views and snippetData unchanged. The
     * order of the setters matters: setIconsData clears leftContainer's background when a left
     * icon exists, so it must run after setImageData has painted that background.
     */
    override fun setData(data: CrystalSnippetDataType6?) {
        data ?: return
        // Overrides the clickable flag that setOnClickListener turned on in init, so a model
        // without clickAction leaves the card not clickable.
        isClickable = data.clickAction != null
        setTextData(data)
        setImageData(data)
        setIconsData(data)
        setButtonsData(data)
        setConfigData(data)
        setRightTagData(data)
        setupBottomContainer(data.bottomMessageContainer)
        snippetData = data
    }


    /**
     * Title and subtitle get the same ZTextData arguments and R.color.sushi_grey_800, but they
     * pass through different helpers, setTextData and bindTextData.
     */
    private fun setTextData(type: CrystalSnippetDataType6) {
        AtomicViewUtils.setTextData(binding.title, ZTextData.create(24, type.title, null, null, null, null, null, 0, R.color.sushi_grey_800))
        AtomicViewUtils.bindTextData(binding.subtitle, ZTextData.create(24, type.subtitle, null, null, null, null, null, 0, R.color.sushi_grey_800))
    }

    /**
     * Handles three cases for the left slot: an animation url shows the Lottie view, otherwise an
     * image url shows the rounded image, and otherwise both are hidden. The top-left and footer
     * images are then bound.
     */
    private fun setImageData(type: CrystalSnippetDataType6) {

        val leftImage = type.leftImage
        binding.apply {
            val animationView = animationView
            val leftImageContainer = leftContainer
            // hasUrl is true when the animation url is null or empty, so the branch guarded by
            // hasUrl.not() runs only when an animation url exists.
            val hasUrl = leftImage?.animationData?.url.isNullOrEmpty()

            val leftImageView = binding.leftImage

            if (hasUrl.not()) {
                val animationData = leftImage?.animationData
                animationView.setAnimationFromUrl(ArrayUtils.safeString(animationData?.url))
                // repeat == false gives 1. Otherwise the model's repeatCount is used, and a null
                // count becomes ValueAnimator.INFINITE; for example, repeat true with no
                // repeatCount loops forever.
                val repeat = if (animationData?.repeat == false) {
                    1
                } else {
                    animationData?.repeatCount
                }
                animationView.repeatCount =
                    repeat ?: ValueAnimator.INFINITE
                animationView.postDelayed(CartActionRunnable(animationView, 1), 200)
                leftImageView.visibility = View.GONE
                animationView.visibility = View.VISIBLE
                with(animationView) {
                    // Gives the animation a white fill with a size_40 radius and a stroke. The
                    // stroke width comes from border.width in dp (fallback sushi_spacing_pico),
                    // and its colour is the first border colour (fallback sushi_grey_200).
                    AtomicViewUtils.setRoundedStrokeBackground(
                        this,
                        ResourceUtils.getColor(R.color.sushi_white),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.size_40).toFloat(),
                        leftImage?.border?.width?.let { AtomicViewUtils.dpToPx(it.toInt()) }
                            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        AtomicViewUtils.resolveColorData(
                            context,
                            leftImage?.border?.colors?.let { ArrayUtils.getOrNull(0, it) }
                        ) ?: ResourceUtils.getColor(R.color.sushi_grey_200)
                    )
                    (layoutParams as? FrameLayout.LayoutParams)?.let {
                        // Dimensions are given in dp and converted to px. Each missing dimension
                        // falls back to the size_50 default, which both fields hold.
                        it.height = leftImage?.height?.let { height ->
                            AtomicViewUtils.dpToPx(height)
                        } ?: defaultImageHeight
                        it.width = leftImage?.width?.let { width ->
                            AtomicViewUtils.dpToPx(width)
                        } ?: defaultImageHeight
                    }
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro).let {
                        setPadding(it, it, it, it)
                    }
                    // Femto padding plus a white rounded background on leftContainer forms a thin
                    // white frame around the animation.
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto).let {
                        leftImageContainer.setPadding(it, it, it, it)
                    }
                    AtomicViewUtils.setRoundedBackground(
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                        ResourceUtils.getColor(R.color.sushi_white),
                        leftImageContainer
                    )
                }
            } else {
                if (leftImage?.url.isNullOrEmpty().not()) {

                    AtomicViewUtils.loadImage(leftImageView, leftImage, null)
                    val borderWidth = leftImage?.border?.width?.let {
                        AtomicViewUtils.floatDpToPx(
                            it
                        )
                    }
                    // Outer frame in px: the model's width converted from dp, or size_50.
                    val frameWidth = leftImage?.width?.let {
                        AtomicViewUtils.dpToPx(it)
                    } ?: defaultImageWidth
                    // Inner size after removing the border on both sides. For example, a 150 px
                    // frame with a 6 px border gives 150 − 12 = 138 px.
                    val contentSize = frameWidth - 2 * (borderWidth ?: 0)

                    // The corner radius is chosen by SnippetImageUtils from the image type; half
                    // the content size (69 in the example) is passed in, which for a circle is its
                    // radius.
                    val defaultCornerRadius =
                        (SnippetImageUtils.getCornerRadiusForType(
                            leftImageView,
                            leftImage?.type,
                            contentSize / 2f
                        ))

                    // The container's radius is the image radius plus the border width (69 + 6 =
                    // 75 in the example), so the ring around the image keeps the same curvature.
                    val finalCornerRadius = defaultCornerRadius + (borderWidth ?: 0)
                    leftImageView.setCornerRadius(defaultCornerRadius)

                    // With a border, the container is filled with the first border colour
                    // (fallback white) and padded by the border width, so the padding shows as the
                    // border ring. Without one, it falls back to white and femto padding.
                    leftImage?.border?.let { data ->
                        AtomicViewUtils.setRoundedBackground(
                            finalCornerRadius,
                            AtomicViewUtils.resolveColorData(
                                context,
                                data.colors?.let { ArrayUtils.getOrNull(0, it) }
                            ) ?: ResourceUtils.getColor(R.color.sushi_white),
                            leftImageContainer
                        )
                        val padding = data.width?.let {
                            AtomicViewUtils.dpToPx(it.toInt())
                        } ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                        leftImageContainer.setPadding(padding, padding, padding, padding)
                    } ?: run {
                        AtomicViewUtils.setRoundedBackground(
                            finalCornerRadius,
                            ResourceUtils.getColor(R.color.sushi_white),
                            leftImageContainer
                        )
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto).let {
                            leftImageContainer.setPadding(it, it, it, it)
                        }
                    }

                    // Colour shown behind transparent parts of the image: bgColor, or white when
                    // absent or unresolvable.
                    leftImageView.setBackgroundColor(AtomicViewUtils.resolveColorData(context, leftImage?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white))
                    (leftImageView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        height = contentSize
                        width = contentSize
                    }

                    animationView.visibility = View.GONE
                } else{
                    // With neither an animation url nor an image url, both left views are hidden.
                    leftImageView.visibility = View.GONE
                    animationView.visibility = View.GONE
                }
            }

            val topLeftImage = type.topLeftImage
            // The top-left image is shown only when the model has one and its layout params are
            // ConstraintLayout params; otherwise it is hidden. Missing sizes default to
            // sushi_spacing_base for height and size_56 for width.
            topLeftImage?.let {
                binding.topLeftImage.visibility = View.VISIBLE
                AtomicViewUtils.bindImage(binding.topLeftImage, it)
                (binding.topLeftImage.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.height = topLeftImage.height?.let {
                        AtomicViewUtils.dpToPx(it)
                    } ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    it.width = topLeftImage.width?.let {
                        AtomicViewUtils.dpToPx(it)
                    } ?: resources.getDimensionPixelOffset(R.dimen.size_56)
                } ?: run {
                    binding.topLeftImage.visibility = View.GONE
                }
            } ?: run {
                binding.topLeftImage.visibility = View.GONE
            }

            with(binding) {
                val leftFooterImage = type.leftFooterImage
                // A missing aspect ratio becomes 1f. The load is called even when leftFooterImage
                // is null.
                val aspectRatio: Float = leftFooterImage?.aspectRatio ?: 1f
                AtomicViewUtils.loadImage(binding.leftFooterImage, type.leftFooterImage, aspectRatio)
            }
        }
    }

    /**
     * Binds the plain right icon, the composite right icon with its optional pulsing highlight,
     * and the left icon. Each of them is hidden when its data is null.
     */
    private fun setIconsData(type: CrystalSnippetDataType6) {
        val rightIconData = type.rightIconData
        binding.rightIcon?.apply {
            if (rightIconData != null) {
                visibility = VISIBLE
                setText(rightIconData.code)
                setTextColor(
                    AtomicViewUtils.resolveColorData(context, rightIconData.color) ?: 0
                )
                // The click is forwarded with tag 1. Without a clickAction the listener stays set
                // but does nothing.
                setOnClickListener {
                    rightIconData.clickAction?.let {
                        interaction.onCrystalType6ClickAction(it, 1)
                    }
                }
                val bgColor = ResourceUtils.getColor(R.color.sushi_white)
                val cornerRadii = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()
                val width = rightIconData.border?.width?.let {
                    AtomicViewUtils.dpToPx(it.toInt())
                } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                val strokeColor = AtomicViewUtils.resolveColor(context, rightIconData.border?.colors?.let { ArrayUtils.getOrNull(0, it) })
                    ?: ResourceUtils.getColor(R.color.sushi_grey_200)

                // Oval chip with a white fill. The stroke width comes from border.width in dp
                // (fallback sushi_spacing_pico), and its colour is the first border colour
                // (fallback sushi_grey_200).
                val gradientDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    cornerRadius = cornerRadii
                    setStroke(width, strokeColor)
                    setColor(bgColor)
                }
                background = gradientDrawable

                val padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                setPadding(padding, padding, padding, padding)
            } else {
                visibility = GONE
            }
        }

        binding.rightIcon1.apply {
            val rightCompositeIconData = type.rightCompositeIconData
            if (rightCompositeIconData != null) {
                binding.rightIcon1Container.visibility = VISIBLE
                AtomicViewUtils.setIconData(this, rightCompositeIconData.iconData)
                setOnClickListener {
                    rightCompositeIconData.clickAction?.let {
                        interaction.onCrystalType6ClickAction(it, 2)
                    }
                }

                val bgColor = ResourceUtils.getColor(R.color.sushi_white)
                val cornerRadii = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat()

                // The stroke is styled from the nested iconData's border, not from the composite
                // data itself.
                val im = rightCompositeIconData.iconData
                val width = im?.border?.width?.let {
                    AtomicViewUtils.dpToPx(it.toInt())
                } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                val strokeColor = AtomicViewUtils.resolveColor(context, im?.border?.colors?.let { ArrayUtils.getOrNull(0, it) })
                    ?: ResourceUtils.getColor(R.color.sushi_grey_200)

                val gradientDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    cornerRadius = cornerRadii
                    setStroke(width, strokeColor)
                    setColor(bgColor)
                }
                background = gradientDrawable

                val padding = R.dimen.sushi_spacing_macro.let { ResourceUtils.getDimensionPixelSize(it) }
                setPadding(padding, padding, padding, padding)

                val highlightConfigData = rightCompositeIconData.highlightConfigData
                var wrapperPadding: Int
                // shouldHide must be exactly false; a null flag or a missing highlight config
                // hides the highlight.
                if (highlightConfigData != null && highlightConfigData.shouldHide == false) {
                    binding.rightIcon1Highlight.visibility = View.VISIBLE
                    val hlbg = binding.rightIcon1Highlight.background
                    val highlightColor = ZColorData.create(highlightConfigData.bgColor, R.attr.themeColor500)
                    // Tints the highlight's existing background drawable. The colour comes from
                    // bgColor, with R.attr.themeColor500 passed to ZColorData.create alongside it.
                    DrawableCompat.setTint(hlbg, highlightColor.getColor(context))
                    // wrapperPadding holds dimension resource ids, not pixels: nano with a
                    // highlight, femto without. It is passed as the second and fourth spacing
                    // arguments of the icon.
                    wrapperPadding = R.dimen.sushi_spacing_nano
                }  else {
                    binding.rightIcon1Highlight.visibility = View.GONE
                    wrapperPadding = R.dimen.sushi_spacing_femto
                }

                AtomicViewUtils.setSpacing(
                    this, R.dimen.sushi_spacing_femto, wrapperPadding,
                    R.dimen.sushi_spacing_femto, wrapperPadding,
                )

                // The variable is reused for the container's third spacing argument: macro when a
                // plain right icon is also present, femto when it is not.
                wrapperPadding = R.dimen.sushi_spacing_macro
                if (type.rightIconData == null) {
                    wrapperPadding = R.dimen.sushi_spacing_femto
                }

                AtomicViewUtils.setSpacing(
                    binding.rightIcon1Container,
                    R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, wrapperPadding, R.dimen.sushi_spacing_femto,
                )

                // The pulse starts only when shouldAnimate is true and the highlight is visible.
                // Every other path cancels it and resets the scale, so a rebound view does not
                // keep pulsing.
                if (rightCompositeIconData.highlightConfigData?.shouldAnimate == true) {
                    // start animation
                    if (binding.rightIcon1Highlight.visibility == View.VISIBLE) {
                        // animRepeatCount counts repeats after the first run: 2 plays three times;
                        // null falls back to defaultRepeatCount.
                        scaleXAnimator.repeatCount =
                            rightCompositeIconData.highlightConfigData.animRepeatCount
                                ?: defaultRepeatCount
                        scaleYAnimator.repeatCount =
                            rightCompositeIconData.highlightConfigData.animRepeatCount
                                ?: defaultRepeatCount
                        highlightAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator)
                        highlightAnimatorSet.start()
                    } else {
                        cancelHighlightAnimation()
                    }
                } else {
                    cancelHighlightAnimation()
                }

            } else {
                // Without composite data, the whole container is hidden and any running pulse is
                // stopped.
                binding.rightIcon1Container.visibility = View.GONE
                cancelHighlightAnimation()
            }
        }

        val leftIconData = type.leftIconData
        binding.leftIcon?.apply {
            if (leftIconData != null) {
                visibility = VISIBLE
                AtomicViewUtils.setIconData(binding.leftIcon, leftIconData)
                // Removes the rounded background that setImageData put on leftContainer; this only
                // takes effect because setData calls setIconsData afterwards.
                binding.leftContainer.background = null
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * The button's left padding is forced to sushi_spacing_base while its other paddings are kept.
     * The click listener is replaced on every bind and set to null when there is no action, so an
     * earlier model's action cannot fire.
     */
    private fun setButtonsData(type: CrystalSnippetDataType6) {
        binding.topRightButton.apply {
            ZButton.bindButtonData(this, type.topRightButton)
            setPadding(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                paddingTop,
                paddingRight,
                paddingBottom
            )
            type.topRightButton?.clickAction?.let { actionData ->
                setOnClickListener {
                    interaction.onCrystalType6ClickAction(actionData, 3)
                }
            } ?: run {
                setOnClickListener(null)
            }
        }
    }

    private fun setConfigData(type: CrystalSnippetDataType6) {
        // A left icon takes precedence over a left image: base spacing for an icon, macro spacing
        // for an image, and zero when the slot is empty.
        val extraLeftPadding = if (type.leftIconData != null) {
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        } else if (type.leftImage != null) {
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        } else {
            DEFAULT_ZERO
        }

        binding.apply {
            titleSubtitleContainer.setPadding(extraLeftPadding, DEFAULT_ZERO, DEFAULT_ZERO, DEFAULT_ZERO)
            val defaultPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            // With bgColor, the card gets base padding on all sides and the resolved colour
            // (fallback sushi_green_100). Without it, the padding is zeroed and the background
            // made transparent, which also undoes a previous bind.
            type.bgColor?.let { bgc ->
                setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
                val colorPS = AtomicViewUtils.resolveColor(context, bgc)
                setBackgroundColor(colorPS ?: ResourceUtils.getColor(R.color.sushi_green_100))
            } ?: run {
                setPadding(DEFAULT_ZERO, DEFAULT_ZERO, DEFAULT_ZERO, DEFAULT_ZERO)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Cancelling an AnimatorSet leaves properties at their current animated values, so the scale
     * is reset explicitly afterwards.
     */
    private fun cancelHighlightAnimation() {
        highlightAnimatorSet.cancel()
        binding.rightIcon1Highlight.scaleX = highlightScale
        binding.rightIcon1Highlight.scaleY = highlightScale
    }

    /**
     * Resets the scale and stops the pulse when the view leaves the window, so no animation keeps
     * running on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.rightIcon1Highlight.apply {
            scaleX = highlightScale
            scaleY = highlightScale
        }
        highlightAnimatorSet.cancel()
    }

    private fun setRightTagData(type: CrystalSnippetDataType6) {
        val data = type.rightTag
        binding.apply {
            if (data != null) {
                rightTag.visibility = VISIBLE
                // The corner radius is sushi_spacing_micro and is applied only when positive. The
                // stroke is sushi_spacing_pico wide, with fill tagColorData (fallback white) and
                // border colour borderColor (fallback sushi_green_500).
                val cornerRadius = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro).toFloat()
                val leftRightPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                val tagColor = AtomicViewUtils.resolveColor(context, data.tagColorData)
                    ?: ResourceUtils.getColor(R.color.sushi_white)
                val borderColor = AtomicViewUtils.resolveColor(context, data.borderColor)
                    ?: ResourceUtils.getColor(R.color.sushi_green_500)
                val width = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

                val gradientDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(tagColor)
                    if (cornerRadius > 0) {
                        setCornerRadius(cornerRadius)
                    }
                    setStroke(width, borderColor)
                }

                rightTag.background = gradientDrawable
                rightTag.apply {

                  AtomicViewUtils.setTextData(
                        this, ZTextData.create(
                            35,
                            data.tagText,
                        )
                    )
                    // The vertical padding reuses the corner radius in px, while the horizontal
                    // padding is sushi_spacing_macro.
                    val verticalPadding = cornerRadius.toInt()
                    val horizontalPadding = leftRightPadding
                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                }
            } else {
                rightTag.visibility = GONE
            }
        }
    }

    /**
     * A non-null container shows the box and both triangles, and the three views are styled from
     * its bgColor and border. A null container hides all three.
     */
    private fun setupBottomContainer(container: BottomMessageContainer?) {
        binding.apply {
            if (container != null) {
                bottomContainer.visibility = VISIBLE
                triangleViewBelow.visibility = VISIBLE
                triangleViewAbove.visibility = VISIBLE
                // The lower triangle is moved down by sushi_spacing_micro, and the upper triangle
                // is placed relative to it.
                triangleViewBelow.translationY = ResourceUtils.getDimension(R.dimen.sushi_spacing_micro)
                // The upper triangle sits a further border width × √2 lower. For example, a border
                // of 3 px gives about 4.24 px; without a border width, sushi_spacing_nano is used
                // instead of 3 px.
                triangleViewAbove.translationY = triangleViewBelow.translationY + (
                        container.border?.width?.let { AtomicViewUtils.floatDpToPx(it) }?.toFloat()
                            ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)) * sqrt(2f)
                // The lower triangle takes the first border colour, falling back to
                // sushi_green_400 only when that colour does not resolve. With no border colours
                // at all, it keeps whatever background it already had.
                container.border?.colors?.let {
                    it.firstOrNull()?.let {
                        val bc = AtomicViewUtils.resolveColor(context, it)
                        triangleViewBelow.setBackgroundColor(
                            bc ?: ResourceUtils.getColor(R.color.sushi_green_400)
                        )
                    }
                }
                // The upper triangle takes the box fill colour under the same rule:
                // sushi_green_100 on a failed resolve, no change when bgColor is null.
                container.bgColor?.let {
                    val bgc = AtomicViewUtils.resolveColor(context, it)
                    triangleViewAbove.setBackgroundColor(
                        bgc ?: ResourceUtils.getColor(R.color.sushi_green_100)
                    )
                }

                AtomicViewUtils.bindTextData(
                    binding.bottomContainerText, ZTextData.create(
                        22,
                        container.title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        R.color.sushi_green_400
                    )
                )

                // The box itself uses bgColor (fallback sushi_green_100) and a sushi_spacing_mini
                // corner radius. Its stroke uses the first border colour (fallback
                // sushi_green_300) and border.width in dp (fallback sushi_spacing_pico).
                bottomContainer.apply {
                    val backgroundPS = AtomicViewUtils.resolveColor(context, container.bgColor)
                        ?: ResourceUtils.getColor(R.color.sushi_green_100)
                    val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_mini)
                    val strokeColor = AtomicViewUtils.resolveColor(context, container.border?.colors?.firstOrNull())
                        ?: ResourceUtils.getColor(R.color.sushi_green_300)
                    val strokeWidthPS = container.border?.width?.let { AtomicViewUtils.floatDpToPx(it) }
                        ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

                    val gradientDrawable = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(backgroundPS)
                        if (cornerRadius > 0) {
                            setCornerRadius(cornerRadius)
                        }
                        setStroke(strokeWidthPS, strokeColor)
                    }
                    background = gradientDrawable
                }
            } else {
                bottomContainer.visibility = GONE
                triangleViewBelow.visibility = GONE
                triangleViewAbove.visibility = GONE
            }
        }
    }

    companion object {
        /**
         * Shared zero used for the padding resets in setConfigData.
         */
        const val DEFAULT_ZERO = 0
    }
}
