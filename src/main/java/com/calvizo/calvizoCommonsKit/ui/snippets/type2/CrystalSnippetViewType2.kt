/*
 * Builds a card row with a left image, title, subtitles, a rating line, an optional background
 * image, a right image and up to three action buttons, and binds a CrystalSnippetDataType2 into
 * it. The init block inflates the layout once, checks that each required child view exists, and
 * keeps the binding plus direct references to the button views. setData runs on every bind and
 * resets each view it touches, because a reused row keeps whatever state the previous item left.
 * When there is no middle and no right button, the buttons go to a single-button layout; otherwise
 * they go to a three-slot layout with separators.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.compose.foundation.text.n
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.gold.newgold.history.ClickDispatchListener
import com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher
import com.application.zomato.tabbed.home.TaggedClickListener
import com.calvizo.calvizoCommonsKit.databinding.ButtonLayout1Binding
import com.calvizo.calvizoCommonsKit.databinding.ButtonLayout2Binding
import com.calvizo.calvizoCommonsKit.databinding.CrystalSnippetV2Binding
import com.calvizo.calvizoCommonsKit.ui.popup.CrystalMiddleButtonClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.SnippetImageUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/**
 * A row view that binds CrystalSnippetDataType2 and wires click listeners built from itself and
 * the bound item. The layout is built once in init; setData only changes visibility, sizes, data
 * and listeners.
 */
class CrystalSnippetViewType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAG,
    val interaction: CrystalSnippetInteraction
) : ConstraintLayout(context, attrs, defStyle), SnippetDataBinder<CrystalSnippetDataType2> {

    /**
     * Holds the defStyle value that the constructor uses when none is passed.
     */
    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * The last non-null item given to setData. It keeps its old value when setData receives null,
     * and only this class can change it.
     */
    var currentData: CrystalSnippetDataType2? = null
        private set

    /**
     * Typed access to the inflated layout, built by hand in init after every child view has been
     * checked.
     */
    val binding: CrystalSnippetV2Binding
    /**
     * Pixel size of size_50. It is used for the left image's height and for the spacer's width
     * when the item gives no value.
     */
    private val defaultImageHeight: Int
    /**
     * These button views and separators are looked up once in init so that setData can use them
     * directly on every bind.
     */
    private val onlyButton: ZButton
    private val spaceView: Space
    private val firstButton: ZButton
    private val middleButton: ZButton
    private val secondButton: ZButton
    private val secondButtonContainer: FrameLayout
    private val verticalSeparator: View
    private val verticalSeparator2: View

    init {
        // Inflating against this parent without attaching it lets the root get layout params for
        // this ConstraintLayout. addView then attaches it once.
        val view = LayoutInflater.from(context).inflate(
            R.layout.qd_layout_crystal_snippet_v2_type_2,
            this,
            false
        )
        addView(view)

        // Builds the error thrown for a missing child. It puts the resource name of the id in the
        // message, so a broken layout names the view it lacks.
        fun missingView(parent: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Every view of the layout is required; the first missing one aborts the inflation
        val bgImage = n.f(view, R.id.bg_image) as ZRoundedImageView?
            ?: throw missingView(view, R.id.bg_image)

        // The first button group is checked child by child, but only its root is kept. Its
        // children are found again later with findViewById.
        val buttonLayout1View: View = n.f(view, R.id.button_layout_1)
            ?: throw missingView(view, R.id.button_layout_1)
        n.f(buttonLayout1View, R.id.only_button) as ZButton?
            ?: throw missingView(buttonLayout1View, R.id.only_button)
        n.f(buttonLayout1View, R.id.space_view) as Space?
            ?: throw missingView(buttonLayout1View, R.id.space_view)
        // The cast requires the group's root to be a LinearLayout; any other type fails here with
        // a ClassCastException.
        val buttonLayout1 = ButtonLayout1Binding(buttonLayout1View as LinearLayout)

        // The second group must hold the three buttons, the right button's container and loader,
        // and both separators, or construction stops.
        val buttonLayout2View: View = n.f(view, R.id.button_layout_2)
            ?: throw missingView(view, R.id.button_layout_2)
        n.f(buttonLayout2View, R.id.first_button) as ZButton?
            ?: throw missingView(buttonLayout2View, R.id.first_button)
        n.f(buttonLayout2View, R.id.middle_button) as ZButton?
            ?: throw missingView(buttonLayout2View, R.id.middle_button)
        n.f(buttonLayout2View, R.id.second_button) as ZButton?
            ?: throw missingView(buttonLayout2View, R.id.second_button)
        n.f(buttonLayout2View, R.id.second_button_container) as FrameLayout?
            ?: throw missingView(buttonLayout2View, R.id.second_button_container)
        n.f(buttonLayout2View, R.id.second_button_loader) as ZProgressBar?
            ?: throw missingView(buttonLayout2View, R.id.second_button_loader)
        // The separators are checked the same way as the other children, but the null check is
        // written as a separate statement.
        val separatorView: View? = n.f(buttonLayout2View, R.id.vertical_separator)
        separatorView ?: throw missingView(buttonLayout2View, R.id.vertical_separator)
        val separatorView2: View? = n.f(buttonLayout2View, R.id.vertical_separator_2)
        separatorView2 ?: throw missingView(buttonLayout2View, R.id.vertical_separator_2)
        val buttonLayout2 = ButtonLayout2Binding(buttonLayout2View as LinearLayout)

        val buttonSeparator: View = n.f(view, R.id.button_separator)
            ?: throw missingView(view, R.id.button_separator)
        val image = n.f(view, R.id.image) as ZRoundedImageView?
            ?: throw missingView(view, R.id.image)
        val imageGradient: View = n.f(view, R.id.image_gradient)
            ?: throw missingView(view, R.id.image_gradient)
        val leftImageContainer = n.f(view, R.id.left_image_container) as FrameLayout?
            ?: throw missingView(view, R.id.left_image_container)
        val llContainer = n.f(view, R.id.ll_container) as ConstraintLayout?
            ?: throw missingView(view, R.id.ll_container)
        val overlayIcon = n.f(view, R.id.overlay_icon) as ZIconFontTextView?
            ?: throw missingView(view, R.id.overlay_icon)
        val ratingView = n.f(view, R.id.rating_view) as RatingSnippetItem?
            ?: throw missingView(view, R.id.rating_view)
        val rightImage = n.f(view, R.id.right_image) as ZRoundedImageView?
            ?: throw missingView(view, R.id.right_image)
        val subtitle = n.f(view, R.id.subtitle) as ZTextView?
            ?: throw missingView(view, R.id.subtitle)
        val subtitle2 = n.f(view, R.id.subtitle2) as ZTextView?
            ?: throw missingView(view, R.id.subtitle2)
        val subtitleRatingContainer = n.f(view, R.id.subtitle_rating_container) as LinearLayout?
            ?: throw missingView(view, R.id.subtitle_rating_container)
        val textLayout = n.f(view, R.id.text_layout) as LinearLayout?
            ?: throw missingView(view, R.id.text_layout)
        val title = n.f(view, R.id.title) as ZTextView?
            ?: throw missingView(view, R.id.title)

        // The layout's root must be a FrameLayout. The arguments follow the binding's constructor
        // order, so adding or removing a view means changing this list too.
        binding = CrystalSnippetV2Binding(
            view as FrameLayout,
            bgImage,
            buttonLayout1,
            buttonLayout2,
            buttonSeparator,
            image,
            imageGradient,
            leftImageContainer,
            llContainer,
            overlayIcon,
            ratingView,
            rightImage,
            subtitle,
            subtitle2,
            subtitleRatingContainer,
            textLayout,
            title
        )
        // Read once, so every later bind uses the same fallback size.
        defaultImageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_50)

        // During init this view has no parent yet, so rootView is this view itself and each lookup
        // searches the freshly inflated subtree.
        onlyButton = rootView.findViewById(R.id.only_button)
        spaceView = rootView.findViewById(R.id.space_view)
        firstButton = rootView.findViewById(R.id.first_button)
        middleButton = rootView.findViewById(R.id.middle_button)
        secondButton = rootView.findViewById(R.id.second_button)
        secondButtonContainer = rootView.findViewById(R.id.second_button_container)
        verticalSeparator = rootView.findViewById(R.id.vertical_separator)
        verticalSeparator2 = rootView.findViewById(R.id.vertical_separator_2)

        // The click listener for the whole row is set once here and is never replaced in setData.
        setOnClickListener(ClickDispatchListener(this, 5))
    }

    /**
     * Sets button padding from its type string. A null type returns early and leaves whatever
     * padding the button already had, including padding from an earlier bind.
     */
    private fun applyButtonPadding(button: ZButton, buttonType: String?) {
        if (buttonType == null) {
            return
        }

        // Any type other than "text" gets macro spacing at the top and bottom and micro spacing at
        // the sides. A "text" button has all padding set to zero.
        if (buttonType != "text") {
            val paddingVertical = AtomicViewUtils.dimenToPixels(R.dimen.sushi_spacing_macro, context)
            val paddingHorizontal = AtomicViewUtils.dimenToPixels(R.dimen.sushi_spacing_micro, context)

            button.setPadding(
                paddingHorizontal,
                paddingVertical,
                paddingHorizontal,
                paddingVertical
            )
        } else {
            button.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Binds one item. Every section below either shows and fills its views or hides them, so
     * nothing from a previous item stays visible.
     */
    override fun setData(item: CrystalSnippetDataType2?) {
        // A null item changes nothing: the views and currentData keep the previous item's state.
        item ?: return
        currentData = item

        val image = binding.image
        // Loads the left image with size_32 as the size passed to the shared helper.
        SnippetImageUtils.bindImage(
            image.resources.getDimensionPixelSize(R.dimen.size_32),
            image,
            item.leftImage
        )
        val leftImage = item.leftImage
        val type = leftImage?.type
        // The left image's height in dp is turned into pixels. If it is missing, the size_50
        // fallback is used, so the value passed as the radius is always half of some height.
        val imageHeight = leftImage?.height?.let { AtomicViewUtils.dpToPx(it) } ?: defaultImageHeight

        // Half the image height goes to the helper as the radius a type may use. For example, a
        // 100 px image offers a 50 px radius.
        image.setCornerRadius(
            SnippetImageUtils.getCornerRadiusForType(
                image,
                type,
                imageHeight / 2f
            )
        )

        // A null flag leaves the separator's visibility as it was before this bind.
        item.showButtonSeparator?.let { showSeparator ->
            binding.buttonSeparator.visibility = if (showSeparator) View.VISIBLE else View.GONE
        }

        val imageGradient = binding.imageGradient
        val leftImageContainer = binding.leftImageContainer

        // The image and its gradient are sized to fit inside the bordered container. For example,
        // at a density of 2, a height of 50 dp is 100 px. A border width of 2 dp adds 4 px on each
        // side, or 8 px in all, so both views become 92 px square.
        leftImage?.let { leftImageData ->
            val height = leftImageData.height?.let { AtomicViewUtils.dpToPx(it) } ?: defaultImageHeight
            val borderPadding =
                (leftImageData.border?.width?.let { AtomicViewUtils.floatDpToPx(it) } ?: 0) * 2
            val finalHeight = height - borderPadding

            leftImageContainer.visibility = View.VISIBLE

            (image.layoutParams as? FrameLayout.LayoutParams)?.apply {
                this.height = finalHeight

                this.width = finalHeight
            }

            (imageGradient.layoutParams as? FrameLayout.LayoutParams)?.apply {
                this.height = finalHeight
                this.width = finalHeight
            }

            // This border width is the container's padding. It truncates the dp value to an Int
            // before converting, so 1.5 dp becomes 1 dp here, while the image size above uses the
            // float value. Without a border, the pico spacing is used.
            val borderWidth =
                leftImageData.border?.width?.let { AtomicViewUtils.dpToPx(it.toInt()) }
                    ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)

            leftImageContainer.setPadding(borderWidth, borderWidth, borderWidth, borderWidth)

            // Uses the first border color if there is one. If there is none, or it cannot be
            // resolved, white is used.
            val borderColor =
                AtomicViewUtils.getColorFromData(
                    context,
                    leftImageData.border?.colors?.let { ArrayUtils.getItem(0, it) }
                ) ?: ResourceUtils.getColor(R.color.sushi_white)

            // The container's radius is half of its full height including the border. With the
            // numbers above, (100 + 2 × 4) / 2 gives 54 px, which makes the container round.
            AtomicViewUtils.setCornerRadiusBackground(
                ((height.toFloat() + 2f * borderWidth) / 2f),
                borderColor,
                leftImageContainer
            )

            val bgColor = AtomicViewUtils.getColorFromData(context, leftImageData.bgColor)
            // The background is cleared when there is no color, so a color from an earlier item
            // does not stay.
            if (bgColor != null) {
                image.setBackgroundColor(bgColor)
            } else {
                image.background = null
            }
        } ?: run {
            leftImageContainer.visibility = View.GONE
        }

        // Binds the overlay icon and gradient from the same left image data, even when that data
        // is null.
        SnippetImageUtils.bindOverlay(binding.overlayIcon, item.leftImage, imageGradient)

        // The spacer follows the left image here. The single-button branch below may set its width
        // and visibility again.
        if (leftImage != null) {
            spaceView.visibility = VISIBLE
            // The image is clickable only when its data has a click action. Otherwise any earlier
            // listener is removed.
            if (leftImage.clickAction != null) {
                image.setOnClickListener(RefundClickDispatcher(1, this, item))
            } else {
                image.setOnClickListener(null)
            }
        } else {
            spaceView.visibility = GONE
        }

        // A missing title hides the view. A present title is handed to setTextData with text type
        // 24 and the primary text color as the default.
        item.title?.let { title ->
            AtomicViewUtils.setTextData(
                binding.title,
                ZTextData.create(24, title, defaultTextColorAttr = android.R.attr.textColorPrimary)
            )
        } ?: run {
            binding.title.visibility = View.GONE
        }

        item.subtitle?.let { subtitle ->
            AtomicViewUtils.setTextData(
                binding.subtitle,
                ZTextData.create(21, subtitle, defaultTextColor = R.color.sushi_grey_700)
            )
        } ?: run {
            binding.subtitle.visibility = View.GONE
        }

        val middleButton = item.middleButton
        val buttonLayout1 = binding.buttonLayout1
        val buttonLayout2 = binding.buttonLayout2

        // With no middle and no right button, the single-button layout is used. It stays visible
        // even when the left button is also missing; only the button itself is hidden.
        if (middleButton == null && item.rightButton == null) {
            buttonLayout1.root.visibility = View.VISIBLE
            buttonLayout2.root.visibility = View.GONE

            item.leftButton?.let { singleButton ->
                onlyButton.visibility = VISIBLE
                onlyButton.setButtonData(singleButton)
                applyButtonPadding(onlyButton, singleButton.type)

                // Next to a left image, the spacer matches that image's width, or the size_50
                // fallback. This lines the lone button up past the image.
                if (item.leftImage != null) {
                    spaceView.layoutParams.width =
                        item.leftImage?.width?.let { AtomicViewUtils.dpToPx(it) } ?: defaultImageHeight
                    spaceView.visibility = VISIBLE
                } else {
                    spaceView.visibility = GONE
                }

                // Each shown button gets its own listener, and hidden buttons have theirs set to
                // null, so a reused row never runs a click for the previous item.
                onlyButton.setOnClickListener(Type2SnippetClickListener(singleButton, 0, this, item))
            } ?: run {
                onlyButton.visibility = GONE
                onlyButton.setOnClickListener(null)
            }
        } else {
            // Two-or-three-slot layout: the left, middle and right slots are each filled or hidden
            // on their own.
            buttonLayout1.root.visibility = View.GONE
            buttonLayout2.root.visibility = View.VISIBLE

            item.leftButton?.let { leftButton ->
                firstButton.visibility = VISIBLE
                firstButton.setButtonData(leftButton)
                applyButtonPadding(firstButton, leftButton.type)

                firstButton.setOnClickListener(Type2ButtonClickListener(this, item, leftButton, 0))
            } ?: run {
                firstButton.visibility = GONE
                firstButton.setOnClickListener(null)
            }

            middleButton?.let { button ->
                this.middleButton.visibility = VISIBLE

                // The first separator sits before the middle button only when there is a left
                // button. The second separator is hidden when there is no right button.
                verticalSeparator.visibility = if (item.leftButton == null) View.GONE else View.VISIBLE

                if (item.rightButton == null) {
                    verticalSeparator2.visibility = View.GONE
                }

                this.middleButton.setButtonData(button)
                applyButtonPadding(this.middleButton, button.type)

                this.middleButton.setOnClickListener(
                    CrystalMiddleButtonClickListener(this, 1, item, button)
                )
            } ?: run {
                this.middleButton.visibility = GONE
                this.middleButton.setOnClickListener(null)
            }

            // Showing the right button sets both separators from the left and middle buttons. For
            // example, with left and right but no middle, the first separator shows and the second
            // is hidden.
            item.rightButton?.let { rightData ->
                secondButton.visibility = VISIBLE
                secondButtonContainer.visibility = VISIBLE

                verticalSeparator.visibility = if (item.leftButton != null) View.VISIBLE else View.GONE

                verticalSeparator2.visibility = if (item.middleButton != null) View.VISIBLE else View.GONE

                secondButton.setButtonData(rightData)
                applyButtonPadding(secondButton, rightData.type)

                secondButton.setOnClickListener(TaggedClickListener(1, this, item))
            } ?: run {
                // When there is no right button, its container is hidden. That also hides the
                // button, whose own visibility is left unchanged.
                secondButtonContainer.visibility = GONE
                secondButton.setOnClickListener(null)
            }

            // Only a value of exactly 1 disables the right button; any other enables it again on a recycled row.
            secondButton.isEnabled = item.rightButton?.isActionDisabled != 1
        }

        // A background image is loaded only when the item has one; otherwise the view is hidden.
        item.bgImage?.let { bgImage ->
            binding.bgImage.visibility = View.VISIBLE
            AtomicViewUtils.loadImage(binding.bgImage, bgImage)
        } ?: run {
            binding.bgImage.visibility = View.GONE
        }

        // The right image is bound with the extra spacing as its size. The shared helper decides
        // what happens when the data is null.
        SnippetImageUtils.bindImage(
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
            binding.rightImage,
            item.rightImage
        )

        val subtitle2 = binding.subtitle2
        val llContainer = binding.llContainer

        // Both this block and the rating block below write to llContainer. The rating block runs
        // second, so on its own it would hide the container whenever the rating is missing.
        item.subtitle2?.let { subtitleText ->
            llContainer.visibility = View.VISIBLE
            subtitle2.visibility = View.VISIBLE
            AtomicViewUtils.setTextData(
                subtitle2,
                ZTextData.create(13, subtitleText, defaultTextColor = R.color.sushi_grey_800)
            )
        } ?: run {
            llContainer.visibility = View.GONE
            subtitle2.visibility = View.GONE
        }

        item.ratingSnippet?.let { ratingSnippet ->
            llContainer.visibility = View.VISIBLE
            with(binding.ratingView) {
                visibility = View.VISIBLE
                setData(RATING_DIMEN_TYPES.SIZE_24, arrayListOf(ratingSnippet))
            }
        } ?: run {
            llContainer.visibility = View.GONE
            binding.ratingView.visibility = View.GONE
        }

        val subtitleRatingContainer = binding.subtitleRatingContainer
        // The row holding subtitle2 and the rating is hidden only when both are missing.
        if (item.subtitle2 == null && item.ratingSnippet == null) {
            subtitleRatingContainer.visibility = View.GONE
        } else {
            subtitleRatingContainer.visibility = View.VISIBLE
        }

        // This is the last write to llContainer visibility, so it overrides what the subtitle2 and
        // rating blocks set. It shows when any of title, subtitle, subtitle2 or rating is present.
        if (item.subtitle == null && item.title == null && item.subtitle2 == null && item.ratingSnippet == null) {
            llContainer.visibility = View.GONE
            binding.textLayout.visibility = View.GONE
        } else {
            llContainer.visibility = View.VISIBLE
            binding.textLayout.visibility = View.VISIBLE
        }

        // The text container keeps a base-spacing end margin only when a middle or right button
        // sits beside it. Otherwise the margin is zero, so the text can use the full width.
        if (item.rightButton == null && item.middleButton == null) {
            AtomicViewUtils.setMargins(binding.llContainer, end = 0)
        } else {
            AtomicViewUtils.setMargins(
                binding.llContainer,
                end = ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt()
            )
        }
    }


}
