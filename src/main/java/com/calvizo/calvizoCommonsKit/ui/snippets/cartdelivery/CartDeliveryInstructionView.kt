/*
 * Renders a cart delivery-instruction card from CartDeliveryInstructionData and passes its taps to
 * a CartDeliveryInteraction. The init block inflates the layout, checks that each required child
 * exists and wraps the children in a CartDeliveryInstructionBinding, which is then fixed for the
 * life of the view. setData walks that binding from top to bottom: title block, two subtitles,
 * top-right button, bottom-right image, card click and background, a rebuilt list of bottom rows,
 * a styled bottom button, the card's bottom margin and finally its border or plain background. The
 * same view can be bound again, so most sections either fill their views or hide them, and the
 * bottom rows are cleared before they are rebuilt.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.calvizo.calvizoCommonsKit.databinding.CartDeliveryInstructionBinding
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.Type6Helper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/**
 * interaction comes after the defaulted parameters and has no default of its own. Kotlin callers
 * that leave attrs and defStyleAttr at their defaults must therefore pass interaction by name.
 */
class CartDeliveryInstructionView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CartDeliveryInteraction
) : FrameLayout(context, attrs, defStyleAttr), SnippetDataBinder<CartDeliveryInstructionData> {

    companion object {
        /**
         * Zero. It is used below as the no-padding and no-margin value, and also as the index of
         * the first bottom row.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Assigned once in init. setData reads the inflated root and its named children from it on
     * every bind.
     */
    val binding: CartDeliveryInstructionBinding

    init {
        // The parent is passed with attachToRoot set to false. The root's layout params are
        // resolved against this FrameLayout, and the single attach is left to the addView call
        // below.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.qd_cart_delivery_instructions, this, false)
        addView(root)

        // Fails like a generated view binding when a required child is missing
        fun requireChild(id: Int): View {
            val child: View? = androidx.compose.foundation.text.n.f(root, id)
            // A missing id stops construction here, with the resource name in the message. A
            // layout that drops a child therefore fails when the view is created, not when it is
            // first bound.
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
        }

        // The barrier is not stored. The lookup only makes construction fail if the layout no
        // longer contains it.
        requireChild(R.id.barrier) as Barrier
        val bottomButtonContainer = requireChild(R.id.bottom_button_container) as LinearLayout
        val bottomButtonView = requireChild(R.id.bottom_button_view) as ZButton
        val bottomItemContainer = requireChild(R.id.bottom_item_container) as LinearLayout
        // The root is cast once and passed into two of the binding's slots.
        val rootLayout = root as ConstraintLayout
        binding = CartDeliveryInstructionBinding(
            rootLayout,
            bottomButtonContainer,
            bottomButtonView,
            bottomItemContainer,
            rootLayout,
            requireChild(R.id.left_icon) as ZIconFontTextView,
            requireChild(R.id.right_bottom_image) as ZRoundedImageView,
            requireChild(R.id.right_button) as ZButton,
            requireChild(R.id.subtitle1) as ZTextView,
            requireChild(R.id.subtitle1_tag) as ZTag,
            requireChild(R.id.subtitle2) as ZTextView,
            requireChild(R.id.title) as ZTextView,
            requireChild(R.id.title_container) as ConstraintLayout,
            requireChild(R.id.title_tag) as ZTag
        )
    }

    fun checkChildCount() {
        binding.bottomItemContainer?.childCount?.toInt()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        checkChildCount()
    }

    override fun setData(data: CartDeliveryInstructionData?) {
        // A null bind returns before touching any view, so the view keeps whatever the previous
        // bind showed.
        data ?: return
        // This listener is set on the outer FrameLayout itself, apart from the root listener
        // chosen further down.
        setOnClickListener(ThankYouClickListener(1, this, data))
        with(binding) {
            AtomicViewUtils.setIconData(leftIcon, data.leftIcon, 8)

            val title = data.title
            if (title != null) {
                titleContainer.visibility = View.VISIBLE
                // The start margin is read from titleContainerLayoutConfigData.marginStart as a
                // dimension resource id when present, and from R.dimen.dimen_5 otherwise. Either
                // value is converted to pixels with getDimensionPixelOffset.
                AtomicViewUtils.setMargins(
                    titleContainer,
                    start = titleContainer.resources.getDimensionPixelOffset(data.titleContainerLayoutConfigData?.marginStart ?: R.dimen.dimen_5)
                )
                titleTag.setZTagDataWithVisibility(
                    ZTagData.Companion.create(data.titleTag)
                )
                val titleData = ZTextData.Companion.create(
                    type = 45,
                    textData = title,
                    textColorRes = R.color.sushi_grey_900,
                    maxLines = 1
                )
                AtomicViewUtils.setTextData(binding.title, titleData)
                // A null letter spacing resets to 0, so a reused view does not keep the spacing
                // from an earlier title.
                binding.title.letterSpacing = title.letterSpacing ?: 0f

                // The title gets sushi_spacing_femto as its start margin when the left icon has a
                // code, and size_7 otherwise. Only code is checked, so an icon object without a
                // code takes size_7.
                if(data.leftIcon?.code!=null){
                    AtomicViewUtils.setMarginsFromDimens(binding.title, start = R.dimen.sushi_spacing_femto)
                }else{
                    AtomicViewUtils.setMarginsFromDimens(binding.title, start = R.dimen.size_7)
                }
            } else {
                // Both the title and its container are hidden, so no empty title row stays in the
                // layout.
                binding.title.visibility = View.GONE
                titleContainer.visibility = View.GONE
            }

            val subTitle1 = data.subtitle1
            if (subTitle1 != null) {
                // The subtitle tag is bound only inside this branch, from subtitle1Tag.
                subtitle1Tag.setZTagDataWithVisibility(
                    ZTagData.Companion.create(data.subtitle1Tag)
                )
                // The prefix and suffix text are carried from the subtitle data into the styled
                // text, and maxLines keeps it to one line.
                AtomicViewUtils.setTextData(
                    subtitle1,
                    ZTextData.Companion.create(
                        type = 25,
                        textData = subTitle1,
                        prefixText = subTitle1.prefixText,
                        suffixText = subTitle1.suffixText,
                        textColorRes = R.color.sushi_grey_900,
                        maxLines = 1
                    )
                )
            } else {
                subtitle1.visibility = View.GONE
            }

            val subTitle2 = data.subtitle2
            if (subTitle2 != null) {
                // data.subtitle2 here is the same value that was null-checked as subTitle2.
                AtomicViewUtils.setTextData(
                    subtitle2,
                    ZTextData.Companion.create(
                        type = 12,
                        textData = data.subtitle2,
                        textColorRes = R.color.sushi_grey_600
                    )
                )
            } else {
                subtitle2.visibility = View.GONE
            }

            val topRightCta = data.topRightButton
             if (topRightCta != null) {
                 rightButton.visibility = View.VISIBLE
                 rightButton.setButtonData(data.topRightButton)
                 // The listener captures topRightCta. A tap on a button whose clickAction is null
                 // does nothing and never reaches interaction.
                 rightButton.setOnClickListener{
                     if(topRightCta.clickAction!=null){
                         interaction.onCartDeliveryInstructionItemClicked(data, topRightCta.clickAction!!)
                     }
                 }
            } else {
                rightButton.visibility = View.GONE
            }

            val image = data.bottomRightImage
            if (image != null) {
                AtomicViewUtils.setImageData(rightBottomImage, image)
                rightBottomImage.visibility = View.VISIBLE
            } else {
                rightBottomImage.visibility = View.GONE
            }

            // Taps on the root reach interaction only when the card has its own clickAction.
            // Otherwise the listener is cleared, so a reused view does not fire the previous
            // card's action.
            if(data.clickAction!=null){
                rootView.setOnClickListener {
                    interaction.onCartDeliveryInstructionItemClicked(data, data.clickAction!!)
                }
            }else{
                rootView.setOnClickListener(null)
            }

            if(data.bgColor!=null){
                // When getColorOrNull yields null for the given bgColor, the root falls back to
                // white, just as it does when bgColor is missing.
                rootView.setBackgroundColor(
                    context?.let { AtomicViewUtils.getColorOrNull(it, data.bgColor) }
                        ?: ContextCompat.getColor(context,R.color.sushi_white)
                )
            }
            else{
                rootView.setBackgroundColor(ContextCompat.getColor(context,R.color.sushi_white))
            }


            // Rows are removed before rebuilding, so repeated binds do not stack rows from earlier
            // data.
            bottomItemContainer.removeAllViews()
            val items = data.bottomItems
            when {
                // A non-null but empty list still shows the container, with no rows in it. Only a
                // null list hides it.
                items != null -> {
                    bottomItemContainer.visibility = View.VISIBLE
                    // index drives the first and last row padding. Take three items that all have
                    // left images: row 0 gets top 0 and bottom size_3, row 1 gets size_3 on both
                    // sides, and row 2 gets top size_3 and bottom 0. A single item with an image
                    // gets 0 on both sides, and a row without an image always gets size_3 on both.
                    items.forEachIndexed { index, item ->
                        val buttonData = item.buttonData
                        val leftIcon = item.leftIcon
                        val leftImage = item.leftImage
                        val itemTitle = item.title

                        bottomItemContainer.addView(
                            LinearLayout(context).apply {
                                // Rows holding only text and/or a button align their content to
                                // the top. An icon or image centres the row's content vertically.
                                gravity = if(leftIcon==null && leftImage==null){
                                    Gravity.TOP
                                }else{
                                    Gravity.CENTER_VERTICAL
                                }

                                // Each row is at least sushi_spacing_loose tall, converted to
                                // pixels.
                                minimumHeight = AtomicViewUtils.getDimenPixel(
                                    R.dimen.sushi_spacing_loose,
                                    context
                                )
                                // An image on the first or last row sits flush with the edge
                                setPadding(
                                    DEFAULT_INT,
                                    if (index == DEFAULT_INT && leftImage != null) DEFAULT_INT else resources.getDimensionPixelOffset(R.dimen.size_3),
                                    DEFAULT_INT,
                                    if (index == items.size - 1 && leftImage != null) DEFAULT_INT else resources.getDimensionPixelOffset(R.dimen.size_3)
                                )
                                // The row wraps its content and is centred vertically inside
                                // bottomItemContainer.
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    gravity = Gravity.CENTER_VERTICAL
                                }
                                // Children are added in a fixed order along the row: icon, image,
                                // title, then button. Each is added only when its data is present.
                                if(leftIcon!=null){
                                    addView(
                                        ZIconFontTextView(context).apply {
                                            AtomicViewUtils.setIconData(this, leftIcon)
                                            // A given size overrides the text size left by
                                            // setIconData. The plain number is taken as sp, so a
                                            // size of 16 gives 16sp.
                                            leftIcon.size?.let{
                                                textSize = it.toFloat()
                                            }
                                        }
                                    )
                                }
                                if(leftImage!=null){
                                    addView(
                                        ZRoundedImageView(context).apply {
                                            // The image is always a size_28 square, whatever the
                                            // image data holds.
                                            layoutParams = LinearLayout.LayoutParams(
                                                resources.getDimensionPixelOffset(R.dimen.size_28),
                                                resources.getDimensionPixelOffset(R.dimen.size_28)
                                            ).apply {
                                                gravity = Gravity.CENTER_VERTICAL
                                            }
                                            AtomicViewUtils.setImageData(this, leftImage)
                                        }
                                    )
                                }
                                if(itemTitle!=null){
                                    addView(
                                        ZTextView(context).apply {
                                            val titleTextData = ZTextData.Companion.create(
                                                type = 21,
                                                textData = itemTitle,
                                                textColorRes = R.color.sushi_grey_900
                                            )
                                            AtomicViewUtils.setTextDataStyled(
                                                this,
                                                titleTextData
                                            )
                                            layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            ).apply {
                                                gravity = Gravity.CENTER
                                            }
                                            // The start margin is 0 when the row has no icon or
                                            // image, so the text lines up with the row's start.
                                            // Otherwise it is
                                            // bottomItemTitleLayoutConfigData.marginStart, a
                                            // dimension id, when that config is set, and dimen_10
                                            // when it is not.
                                            AtomicViewUtils.setMargins(
                                                this,
                                                start = when {
                                                    leftIcon==null && leftImage==null -> DEFAULT_INT
                                                    data.bottomItemTitleLayoutConfigData!=null ->
                                                        resources.getDimensionPixelOffset(data.bottomItemTitleLayoutConfigData?.marginStart!!)
                                                    else -> resources.getDimensionPixelOffset(R.dimen.dimen_10)
                                                },
                                                top = DEFAULT_INT
                                            )
                                        }
                                    )
                                }
                                if(buttonData!=null){
                                    addView(
                                        ZButton(context).apply {
                                            setButtonData(buttonData)
                                            // Only the bottom padding varies. It is
                                            // sushi_spacing_pico when the button has
                                            // underlineData, and 0 otherwise; the other three
                                            // sides are always dimen_0.
                                            setPadding(
                                                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0),
                                                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0),
                                                ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0),
                                                when {
                                                    buttonData.underlineData!=null -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                                                    else -> ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                                                }
                                            )
                                            layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            ).apply {
                                                gravity = Gravity.CENTER
                                                // This follows the same rule as the row title, but
                                                // reads bottomItemButtonLayoutConfigData: 0 without
                                                // an icon or image, then the config's marginStart,
                                                // then dimen_10.
                                                setMarginStart(
                                                    when {
                                                        leftIcon==null && leftImage==null -> DEFAULT_INT
                                                        data.bottomItemButtonLayoutConfigData!=null -> ResourceUtils.getDimensionPixelSize(data.bottomItemButtonLayoutConfigData?.marginStart!!)
                                                        else -> ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10)
                                                    }
                                                )
                                            }
                                            val clickAction = buttonData.clickAction
                                            // With a clickAction, the tap is sent with the card
                                            // data and this item's buttonData. The bottom-button
                                            // and card callbacks stay separate.
                                            if (clickAction != null) {
                                                setOnClickListener {
                                                    interaction.onCartDeliveryInstructionItemButtonClicked(
                                                        data,
                                                        buttonData,
                                                        clickAction
                                                    )
                                                }
                                            } else {
                                                // On Android, setOnClickListener marks the view
                                                // clickable even when given null. isClickable is
                                                // reset on the next line, so the button does not
                                                // take taps it cannot handle.
                                                setOnClickListener(null)
                                                isClickable = false
                                            }
                                        }
                                    )
                                }
                            }
                        )
                    }
                }
                else -> {
                    bottomItemContainer.visibility = View.GONE
                }
            }

            val bottomButton = data.bottomButton
            if (bottomButton != null) {
                bottomButtonContainer.visibility = View.VISIBLE
                bottomButtonView.visibility = View.VISIBLE
                // This changes the bound data object itself. Its prefix icon size and its type are
                // overwritten before setButtonData reads them, and the caller's data keeps these
                // values afterwards.
                bottomButton.prefixIcon?.size = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_500)
                bottomButton.type = "text"

                bottomButtonView.setButtonData(bottomButton)

                bottomButtonView.compoundDrawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                // Background and stroke both fall back to the theme's themeColor500 when the data
                // color is missing or does not resolve.
                val bgColor = AtomicViewUtils.getColorFromData(context, bottomButton.bgColor)
                    ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                val strokeColor = AtomicViewUtils.getColorFromData(context, bottomButton.borderColor)
                    ?: ThemeUtils.getThemeColor(R.attr.themeColor500, context)
                // The container, not the button, receives the fill, the sushi_spacing_macro corner
                // radius, the stroke and the ripple color.
                Type6Helper.applyStyle(
                    bottomButtonContainer,
                    bgColor,
                    cornerRadius,
                    strokeColor,
                    ResourceUtils.getColor(R.color.photo_feedback_ripple)
                )
                // clickAction is passed through as it is, which may be null. The handler is still
                // called on every tap.
                bottomButtonContainer.setOnClickListener {
                    interaction.onCartDeliveryInstructionBottomButtonClicked(
                        data = data,
                        button = bottomButton,
                        clickAction = bottomButton.clickAction
                    )
                }
                // The button forwards its tap to the container. Taps on either one end in the same
                // onCartDeliveryInstructionBottomButtonClicked call.
                bottomButtonView.setOnClickListener {
                    binding.bottomButtonContainer.performClick()
                }
            } else {
                bottomButtonContainer.visibility = View.GONE
            }

            // This must run after both visibilities are set above. With neither a bottom button
            // nor a bottom-right image, the card's bottom margin is sushi_spacing_base; if either
            // one is visible, it is sushi_spacing_femto.
            if ((bottomButtonContainer.visibility == View.GONE) && rightBottomImage.visibility == View.GONE) {
                AtomicViewUtils.setMarginsFromDimens(rootLayout, bottom = R.dimen.sushi_spacing_base)
            } else {
                AtomicViewUtils.setMarginsFromDimens(rootLayout, bottom = R.dimen.sushi_spacing_femto)
            }

            val border = data.border
            if (border != null) {
                // A single radius is used for every corner, repeated across all eight entries of
                // the array below.
                val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                // border.width is converted from dp to pixels, and with no width the stroke is
                // sushi_spacing_pico. Only the first entry of colors is used, with sushi_grey_200
                // as the default, and the fill is always white whatever bgColor says.
                val borderWidth = border.width
                AtomicViewUtils.setBorder(
                    rootLayout,
                    ResourceUtils.getColor(R.color.sushi_white),
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    AtomicViewUtils.getColorFromData(
                        context,
                        border.colors?.let { ArrayUtils.getItemOrNull(0, it) }
                    ) ?: ResourceUtils.getColor(R.color.sushi_grey_200),
                    if (borderWidth != null) AtomicViewUtils.dpToPx(borderWidth) else ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                )
            } else {
                // Without a border, the root takes bgColor, or white when bgColor is missing or
                // does not resolve.
                rootLayout.setBackgroundColor(
                    context?.let { AtomicViewUtils.getColorOrNull(it, data.bgColor) }
                        ?: ContextCompat.getColor(context,R.color.sushi_white))
            }
        }

    }

}
