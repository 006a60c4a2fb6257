/*
 * Renders a ticket-shaped snippet from ZTicketSnippetType5Data: the constructor inflates the
 * layout, checks every child view and packs them into a binding, and setData fills the ticket
 * background, the top, middle and second middle rows, an optional bottom container, an optional
 * right container and two bottom tags. Clicks on the whole view, the bottom button and the right
 * icon go to one listener. The button and icon handlers read snippetData when the click happens,
 * so they report whatever the latest setData call stored. A null bind clears snippetData but
 * leaves the views showing the previous content.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setData
import com.zomato.ui.atomiclib.atom.staticviews.setIconData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.databinding.ZTicketSnippetType5Binding
import com.zomato.ui.lib.utils.ActivityUtils

/**
 * Only ctx, attrs and defStyle reach the ConstraintLayout constructor; the listener is captured by
 * the click handlers set up in init.
 */
class ZTicketSnippetType5 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    listener: ZTicketSnippetType5Listener? = null
) : ConstraintLayout(ctx, attrs, defStyle), SnippetDataBinder<ZTicketSnippetType5Data> {

    /**
     * Pixel size of the sushi_spacing_macro dimension, later used as the corner radius of the
     * right container's background.
     */
    private val spacing: Int = ctx.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    private val binding: ZTicketSnippetType5Binding
    /**
     * Last value passed to setData, null included; the click handlers read it lazily instead of
     * capturing data at bind time.
     */
    var snippetData: ZTicketSnippetType5Data? = null

    companion object {
        const val ZERO_INDEX = 0
    }

    init {
        // Inflating with this as the root attaches the layout's children directly to this
        // ConstraintLayout.
        LayoutInflater.from(ctx).inflate(R.layout.layout_ticket_snippet_type_5, this)

        // Every view of the inflated layout must be present; the first missing one fails with its resource name.
        fun <T : View> requireChildView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            val view = androidx.compose.foundation.text.n.f(this, id) as T?
            return view ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        // The barriers and spaces fetched without keeping the result are only checked for
        // presence; the binding does not take them.
        requireChildView<Barrier>(R.id.barrierMiddle2Container)
        requireChildView<Barrier>(R.id.barrierMiddleContainer)
        requireChildView<Barrier>(R.id.barrierTopContainer)
        requireChildView<Barrier>(R.id.bottomBarrier)
        val bottomButton = requireChildView<ZButton>(R.id.bottomButton)
        val bottomContainerBackground = requireChildView<View>(R.id.bottom_container_background)
        val bottomContainerSpace = requireChildView<Space>(R.id.bottom_container_space)
        val bottomContainerTitle = requireChildView<StaticTextView>(R.id.bottomContainerTitle)
        val bottomLeftTag = requireChildView<ZTag>(R.id.bottom_left_tag)
        val bottomRightTag = requireChildView<ZTag>(R.id.bottom_right_tag)
        val bottomSeparator = requireChildView<ZSeparator>(R.id.bottomSeparator)
        requireChildView<Space>(R.id.bottom_space)
        requireChildView<Barrier>(R.id.bottomTagBarrier)
        val bottomTagSeparator = requireChildView<ZSeparator>(R.id.bottomTagSeparator)
        requireChildView<Barrier>(R.id.left_barrier)
        val middleContainer2Image = requireChildView<ZRoundedImageView>(R.id.middleContainer2Image)
        val middleContainer2Title = requireChildView<StaticTextView>(R.id.middleContainer2Title)
        val middleContainerImage = requireChildView<ZRoundedImageView>(R.id.middleContainerImage)
        val middleContainerSubtitle = requireChildView<StaticTextView>(R.id.middleContainerSubtitle)
        val middleContainerTitle = requireChildView<StaticTextView>(R.id.middleContainerTitle)
        requireChildView<Barrier>(R.id.rightBarrier)
        val rightContainer = requireChildView<LinearLayout>(R.id.right_container)
        val rightIcon = requireChildView<StaticIconView>(R.id.right_icon)
        val rightSubtitle = requireChildView<ZTextView>(R.id.right_subtitle)
        val rightTitle = requireChildView<ZTextView>(R.id.right_title)
        val ticketBg = requireChildView<ZTicketBackground>(R.id.ticket_bg)
        val topContainerImage = requireChildView<ZRoundedImageView>(R.id.topContainerImage)
        val topContainerSubtitle = requireChildView<StaticTextView>(R.id.topContainerSubtitle)
        val topContainerTitle = requireChildView<StaticTextView>(R.id.topContainerTitle)
        val topTitle = requireChildView<StaticTextView>(R.id.topTitle)
        // The binding receives the views in the exact order of its constructor parameters, so
        // adding a view means updating both this call and that order.
        binding = ZTicketSnippetType5Binding(
            this, bottomButton, bottomContainerBackground, bottomContainerSpace, bottomContainerTitle,
            bottomLeftTag, bottomRightTag, bottomSeparator, bottomTagSeparator, middleContainer2Image,
            middleContainer2Title, middleContainerImage, middleContainerSubtitle, middleContainerTitle,
            rightContainer, rightIcon, rightSubtitle, rightTitle, ticketBg, topContainerImage,
            topContainerSubtitle, topContainerTitle, topTitle
        )

        // Fills the width and wraps the height, whichever parent the view is placed in.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnClickListener(ActionClickListener(11, listener, this))
        // Passes the bottom button's click action from the current snippetData, or null when no
        // data or no button data is bound.
        binding.bottomButton.setOnClickListener {
            listener?.onTicketSnippetType5BottomContainerButtonClicked(
                snippetData?.bottomContainerData?.buttonData?.clickAction
            )
        }
        // The data provider and the click callback both read rightContainerData.iconData from
        // snippetData at call time.
        AtomicViewUtils.setIconClickListener(
            iconView = binding.rightIcon,
            dataProvider = { snippetData?.rightContainerData?.iconData },
            clickListener = { view ->
                listener?.onTicketSnippetType5RightIconClicked(
                    clickId = snippetData?.id,
                    view = view,
                    iconData = snippetData?.rightContainerData?.iconData
                )
            }
        )
    }

    /**
     * Rebinding with the same view resets visibility for the bottom container, right container and
     * separators, so recycled views do not keep the previous snippet's layout state.
     */
    override fun setData(data: ZTicketSnippetType5Data?) {
        snippetData = data
        // Storing before this check means a null bind still clears what the click handlers report.
        if (data == null) return
        binding.topTitle.setData(data.titleData)

        // A missing scallop position falls back to 60 percent.
        binding.ticketBg?.scallopPositionPercent = data.scallopPositionPercent ?: 60f
        binding.ticketBg?.bgGradient = data.bgGradientData
        // When the border color data cannot be resolved, the border is white.
        binding.ticketBg?.borderColor = AtomicViewUtils.resolveColor(
            context,
            data.borderColorData
        ) ?: context.resources.getColor(R.color.sushi_white)

        // Without a snippet separator the bottom separator starts hidden; the bottom container
        // branch below can change that.
        data.separator?.let { sep ->
            AtomicViewUtils.setSeparator(binding.bottomSeparator, sep)
        } ?: run { binding.bottomSeparator?.visibility = View.GONE }

        val topContainerData = data.topContainerData
        AtomicViewUtils.setImage(binding.topContainerImage, topContainerData?.leftImageData, null)
        binding.topContainerTitle.setData(topContainerData?.titleData)
        binding.topContainerSubtitle.setData(topContainerData?.subtitleData)

        val middleContainerData = data.middleContainerData
        AtomicViewUtils.setImage(binding.middleContainerImage, middleContainerData?.leftImageData, null)
        binding.middleContainerTitle.setData(middleContainerData?.titleData)
        binding.middleContainerSubtitle.setData(middleContainerData?.subtitleData)

        val middleContainer2Data = data.middleContainer2Data
        AtomicViewUtils.setImage(binding.middleContainer2Image, middleContainer2Data?.leftImageData, null)
        binding.middleContainer2Title.setData(middleContainer2Data?.titleData)

        // The bottom container is all or nothing: with no data, every bottom view except the tags
        // and the bottom separator is hidden.
        val bottomContainerData = data.bottomContainerData
        if (bottomContainerData != null) {
            binding.bottomButton.setButtonData(bottomContainerData.buttonData, R.dimen.dimen_0)
            binding.bottomContainerTitle.setData(bottomContainerData.titleData)
            // Here a null snippet separator sets bottomSeparator to VISIBLE, overriding the GONE
            // applied earlier in this method; with a separator it is bound again from the same
            // data.
            data.separator?.let {
                AtomicViewUtils.setSeparator(binding.bottomSeparator, data.separator)
            } ?: run { binding.bottomSeparator?.visibility = View.VISIBLE }

            // The background is shown only if bgColor resolves to a number; otherwise it is hidden
            // and keeps whatever drawable it had.
            AtomicViewUtils.resolveNumberColor(context, bottomContainerData.bgColor)
                ?.let { bgColor ->
                    binding.bottomContainerBackground.visibility = View.VISIBLE
                    // Both bottom corners are flagged as rounded, with dimen_15 given as the
                    // bottom-left value.
                    AtomicViewUtils.setBackgroundWithCorners(
                        view = binding.bottomContainerBackground,
                        bgColor = bgColor.toInt(),
                        cornerRadius = CornerRadiusData(
                            bottomLeft = true,
                            bottomRight = true,
                            bottomLeftValue = AtomicLibInit.getDimen(R.dimen.dimen_15)
                        )
                    )
                    // The border is drawn on the start, end and bottom edges only, leaving the top
                    // edge open where the container meets the ticket body.
                    AtomicViewUtils.setBorder(
                        view = binding.bottomContainerBackground,
                        startRes = R.dimen.border_stroke_width,
                        endRes = R.dimen.border_stroke_width,
                        bottomRes = R.dimen.border_stroke_width
                    )
                } ?: run { binding.bottomContainerBackground.visibility = View.GONE }

            // The bottom tag separator is only shown when the snippet itself has a separator.
            bottomContainerData.separator?.takeIf { data.separator != null }?.let { sep ->
                AtomicViewUtils.setSeparator(binding.bottomTagSeparator, sep)
            } ?: run { binding.bottomTagSeparator.visibility = View.GONE }

            // Must run after setButtonData and setData above, because it reads the visibility
            // those calls just set; for example, with the button gone and the title visible, the
            // space stays visible.
            binding.bottomContainerSpace.visibility = when {
                (binding.bottomButton.visibility == View.VISIBLE) ||
                        (binding.bottomContainerTitle.visibility == View.VISIBLE) -> View.VISIBLE

                else -> View.GONE
            }
        } else {
            binding.bottomButton.visibility = View.GONE
            binding.bottomContainerTitle.visibility = View.GONE
            binding.bottomContainerBackground.visibility = View.GONE
            binding.bottomContainerSpace.visibility = View.GONE
            binding.bottomTagSeparator.visibility = View.GONE
        }

        // The right container is hidden when both texts are null or empty, for example a title of
        // "" with no subtitle, but its texts and icon are still bound in either case.
        data.rightContainerData?.let { rightContainer ->
            if (rightContainer.titleData?.text.isNullOrEmpty() &&
                rightContainer.subtitleData?.text.isNullOrEmpty()
            ) {
                binding.rightContainer?.visibility = View.GONE
            } else {
                binding.rightContainer?.visibility = View.VISIBLE
            }
            AtomicViewUtils.setTextData(binding.rightTitle, rightContainer.titleData)
            AtomicViewUtils.setTextData(binding.rightSubtitle, rightContainer.subtitleData)
            binding.rightIcon.setIconData(rightContainer.iconData)
            val radius = spacing
            // snippetData is the same object as data here, since it was assigned at the top of
            // setData.
            snippetData?.rightContainerData?.bgGradientData
                ?.let { gradientData ->
                    binding.rightContainer?.apply {
                        ActivityUtils.setGradientBackground(
                            this,
                            gradientData,
                            radius,
                            AtomicViewUtils.getGradientOrientation(gradientData)
                                ?: GradientDrawable.Orientation.TOP_BOTTOM,
                            context.resources.getColor(R.color.color_transparent),
                            0
                        )
                    }
                } ?: run {
                // Without a gradient, the plain background falls back to sushi_grey_100 when
                // bgColor does not resolve; checkNotNull throws IllegalStateException if the
                // binding has no right container.
                AtomicViewUtils.setBackgroundColor(
                    radius = radius,
                    bgColor = AtomicViewUtils.resolveColor(context, rightContainer.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                    view = checkNotNull(binding.rightContainer)
                )
            }
        } ?: run { binding.rightContainer?.visibility = View.GONE }

        // Uses let rather than ?.let, so the tags are still bound with null tag data when
        // bottomTagContainer is null.
        data.bottomTagContainer.let { bottomTagContainer ->
            binding.bottomLeftTag.setData(bottomTagContainer?.leftTagData)
            binding.bottomRightTag.setData(bottomTagContainer?.rightTagData)
            // Both tags get the same padding: size_8 horizontally and size_4 vertically.
            AtomicViewUtils.setTagPadding(
                binding.bottomLeftTag,
                startRes = R.dimen.size_8,
                endRes = R.dimen.size_8,
                topRes = R.dimen.size_4,
                bottomRes = R.dimen.size_4
            )
            AtomicViewUtils.setTagPadding(
                binding.bottomRightTag,
                startRes = R.dimen.size_8,
                endRes = R.dimen.size_8,
                topRes = R.dimen.size_4,
                bottomRes = R.dimen.size_4
            )
            // The background is applied after the tag data and padding, from the same tag data
            // passed to setData.
            binding.bottomLeftTag.setBackgroundColorOrGradient(bottomTagContainer?.leftTagData)
            binding.bottomRightTag.setBackgroundColorOrGradient(bottomTagContainer?.rightTagData)
        }
    }

    /**
     * Callbacks raised by this snippet; the right icon callback also receives the clicked view and
     * the snippet id.
     */
    interface ZTicketSnippetType5Listener {
        fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?)

        fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?)

        fun onTicketSnippetType5RightIconClicked(
            clickId: String?,
            view: View,
            iconData: IconData?
        )
    }
}
