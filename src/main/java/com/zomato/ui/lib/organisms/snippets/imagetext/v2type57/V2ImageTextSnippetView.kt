/*
 * Builds a type-57 image-text snippet as a FrameLayout. It inflates the layout, checks that each
 * required view exists, and wraps the views in a V2ImageTextSnippetBinding. It also creates a
 * V2ImageTextMediaHelper that owns the image, the media stub and the outer action container.
 * setData passes the data to the helper's resCardHelper with a screen-width image size, then shows
 * either a media carousel or a single static image. After that it fills the gradient, title,
 * subtitle, rating and top-left tag through the binding. The interaction listener given at
 * construction is shared by the helper and its resCardHelper, and the two getters expose the
 * helper's view switcher.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.text.n
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareVHImpl
import com.zomato.ui.lib.databinding.OuterRightActionContainerBinding
import com.zomato.ui.lib.databinding.V2ImageTextSnippetBinding
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.utils.ActivityUtils2

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: SnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), SnippetDataBinder<V2ImageTextSnippetDataType57> {

    /**
     * The setter is renamed because a plain setter setData(V2ImageTextSnippetDataType57?) would
     * have the same JVM signature as the overridden setData below.
     */
    @set:JvmName("storeData")
    var data: V2ImageTextSnippetDataType57? = null
    /**
     * Both fields are nullable, yet init always assigns non-null values to them.
     */
    private val binding: V2ImageTextSnippetBinding?
    private val helper: V2ImageTextMediaHelper?

    init {
        // The layout is inflated into this view, so every lookup that follows searches its new
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_57, this)

        // Every view of the layout is required; a missing one fails with its resource name
        n.f<LinearLayout>(this, R.id.circular_views_switcher)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.circular_views_switcher))
        val gradientView: View = n.f<View>(this, R.id.gradient_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.gradient_view))
        val imageView: ZRoundedImageView = n.f<ZRoundedImageView>(this, R.id.image)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image))
        val imageTagData: ZTextView = n.f<ZTextView>(this, R.id.image_tag_text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_tag_text))
        val mediaStub: ViewStub = n.f<ViewStub>(this, R.id.mediaStub)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.mediaStub))
        val outerActionView: View = n.f<View>(this, R.id.outer_right_action_container)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.outer_right_action_container))

        // These lookups inside the outer action container keep no result. They only make a missing
        // child fail now with its resource name; the binding gets just the container.
        n.f<ZLottieAnimationView>(outerActionView, R.id.lottieAnimationView)
            ?: throw NullPointerException("Missing required view with ID: " + outerActionView.resources.getResourceName(R.id.lottieAnimationView))
        // This cast throws ClassCastException if the outer action container's root is not a
        // FrameLayout.
        val outerActionContainer = outerActionView as FrameLayout
        n.f<ZButton>(outerActionView, R.id.rightAction)
            ?: throw NullPointerException("Missing required view with ID: " + outerActionView.resources.getResourceName(R.id.rightAction))
        n.f<FrameLayout>(outerActionView, R.id.rightActionContainer)
            ?: throw NullPointerException("Missing required view with ID: " + outerActionView.resources.getResourceName(R.id.rightActionContainer))
        n.f<FrameLayout>(outerActionView, R.id.rightContainer)
            ?: throw NullPointerException("Missing required view with ID: " + outerActionView.resources.getResourceName(R.id.rightContainer))
        n.f<LinearLayout>(outerActionView, R.id.top_tag_container)
            ?: throw NullPointerException("Missing required view with ID: " + outerActionView.resources.getResourceName(R.id.top_tag_container))
        n.f<StaticTextView>(outerActionView, R.id.top_tag_container_right_title)
            ?: throw NullPointerException("Missing required view with ID: " + outerActionView.resources.getResourceName(R.id.top_tag_container_right_title))
        n.f<StaticTextView>(outerActionView, R.id.top_tag_container_subtitle)
            ?: throw NullPointerException("Missing required view with ID: " + outerActionView.resources.getResourceName(R.id.top_tag_container_subtitle))
        n.f<StaticTextView>(outerActionView, R.id.top_tag_container_title)
            ?: throw NullPointerException("Missing required view with ID: " + outerActionView.resources.getResourceName(R.id.top_tag_container_title))
        val outerActionBinding = OuterRightActionContainerBinding(outerActionContainer)

        val ratingSnippet: RatingSnippetItem = n.f<RatingSnippetItem>(this, R.id.rating_snippet)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating_snippet))
        n.f<View>(this, R.id.separator1)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.separator1))
        val tagLayout: LinearLayout = n.f<LinearLayout>(this, R.id.tag_layout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tag_layout))
        val tagTriangleView: View = n.f<View>(this, R.id.tag_triangle_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tag_triangle_view))
        val tvSubtitle: ZTextView = n.f<ZTextView>(this, R.id.tv_subtitle)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_subtitle))
        val tvTitle: ZTextView = n.f<ZTextView>(this, R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tv_title))

        // Arguments are positional, so their order must match the binding constructor's parameter
        // order.
        binding = V2ImageTextSnippetBinding(
            this,
            gradientView,
            imageView,
            imageTagData,
            mediaStub,
            outerActionBinding,
            ratingSnippet,
            tagLayout,
            tagTriangleView,
            tvSubtitle,
            tvTitle
        )

        // The helper gets the same view instances the binding holds, so changes made through
        // either one act on the same views.
        val mediaHelper = V2ImageTextMediaHelper(
            resCardView = this,
            imageView = imageView,
            mediaStub = mediaStub,
            outerRightActionContainer = outerActionContainer
        )
        helper = mediaHelper

        // These two calls stop the snippet from clipping its children to the padding area or to
        // their parent's bounds.
        setClipToPadding(false)
        setClipChildren(false)

        val cornerRadius = AtomicViewUtils.getDimen(R.dimen.v2_type1_corner_radius, context)
        // The eight radii are four corner pairs. The first and last pairs are zero, so two corners
        // stay square and the other two use cornerRadius.
        AtomicViewUtils.setRoundedBackground(
            imageTagData,
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            AtomicViewUtils.getDimen(R.dimen.sushi_spacing_femto, context)
        )
        // Both the helper and its resCardHelper need the listener. V2ImageTextCarouselListener
        // reads helper.interaction when a carousel item is clicked.
        mediaHelper.resCardHelper.setInteraction(interactionListener)
        mediaHelper.interaction = interactionListener
    }

    override fun setData(data: V2ImageTextSnippetDataType57?) {
        this.data = data
        // Null data is stored but nothing is rebound, so the views keep whatever they showed
        // before.
        data ?: return

        helper?.let bind@{ mediaHelper ->
            mediaHelper.data = data
            val resCardHelper = mediaHelper.resCardHelper
            val secondaryClickAction = data.secondaryClickAction
            // The width is the screen width minus page-side spacing on both sides. For example,
            // 1080 - 2 * 16 = 1048. The height divides that by the image aspect ratio, which
            // defaults to 1.65, so 1048 / 1.65 gives 635 after toInt.
            val imageWidth = AtomicViewUtils.getScreenWidth() -
                2 * AtomicViewUtils.getDimen(R.dimen.sushi_spacing_page_side, mediaHelper.context)
            val imageHeight = imageWidth / (mediaHelper.data?.imageData?.aspectRatio ?: 1.65f)
            val configData = ResCardDefaultConfigData(
                ZTextData.create(36, mediaHelper.data?.title, maxLines = 1),
                ZTextData.create(23, mediaHelper.data?.subtitle, textColorResId = R.color.sushi_grey_800, maxLines = 2),
                ZTextData.create(23, mediaHelper.data?.subtitle, textColorResId = R.color.sushi_grey_800),
                imageDimension = SimpleImageDimension(imageWidth.toInt(), imageHeight.toInt())
            )
            // The secondary click action is used as the card's click action.
            resCardHelper.bindData(data, clickAction = secondaryClickAction, configData = configData)

            // A carousel is shown only for more than one media item
            val mediaCarousel = mediaHelper.data?.mediaCarousel?.takeIf { it.isNotEmpty() && it.size > 1 }
            val mediaStub = mediaHelper.mediaStub
            val imageView = mediaHelper.imageView
            // When there are two or more media items, the static image is hidden in favour of the
            // carousel.
            if (mediaCarousel != null) {
                imageView.visibility = View.GONE
                // On the first bind, inflating the stub lets MediaStubInflateListener bind the
                // carousel once its views exist. Later binds reuse the inflated views directly.
                // Both branches give a non-null value, so the carousel path always exits the block
                // at the check below.
                val shown: Any? = if (!mediaHelper.isMediaInflated) {
                    mediaStub.setOnInflateListener(MediaStubInflateListener(mediaHelper, mediaCarousel))
                    mediaStub.inflate()
                } else {
                    mediaHelper.bindMediaCarousel(mediaCarousel)
                    Unit
                }
                if (shown != null) return@bind
            }
            // This path handles zero or one media item, or no carousel list at all.
            imageView.visibility = View.VISIBLE
            // A recycled view may still show a carousel from an earlier bind, so the inflated
            // media is hidden here.
            if (mediaHelper.isMediaInflated) {
                mediaStub.visibility = View.GONE
            }
            // Only the first media item is used, and only if its content type is "image". For any
            // other type, or a missing item, the image view keeps its previous content.
            ArrayUtils.getSafely(0, mediaHelper.data?.mediaCarousel)
                ?.takeIf { it.mediaContent?.type == "image" }
                ?.let { media ->
                    AtomicViewUtils.setImage(
                        imageView,
                        ZImageData.create(media.mediaContent?.mediaData as? ImageData),
                        null
                    )
                    mediaHelper.updateMediaState(false, 0)
                }
        }

        // The gradient runs through four colours, from solid black through two black alphas to
        // transparent.
        binding?.gradientView?.let {
            AtomicViewUtils.setGradientBackground(
                it,
                intArrayOf(
                    R.color.sushi_black,
                    R.color.color_black_alpha_eighty,
                    R.color.color_black_alpha_sixty,
                    R.color.color_transparent
                )
            )
        }

        // The title and subtitle here are separate from the ones given to resCardHelper in
        // configData. These use white text over the gradient.
        binding?.tvTitle?.let {
            AtomicViewUtils.setTextData(
                it,
                ZTextData.create(44, data.title, textColorResId = R.color.sushi_white)
            )
        }

        binding?.tvSubtitle?.let {
            AtomicViewUtils.setTextData(
                it,
                ZTextData.create(22, data.subtitle, textColorResId = R.color.sushi_white)
            )
        }

        binding?.ratingSnippet?.setRatingSnippetItemWithVisibility(data.ratingData)

        // Without a top-left tag the whole tag layout is hidden. With a tag, it is shown and the
        // tag text is bound.
        if (data.topLeftTag == null) {
            binding?.tagLayout?.visibility = View.GONE
        } else {
            binding?.tagLayout?.visibility = View.VISIBLE
            // this.data points to the same object as data, since it was stored at the start of
            // setData.
            AtomicViewUtils.bindTextData(
                binding?.imageTagText,
                ZTextData.create(23, this.data?.topLeftTag?.tagText, textColorResId = R.color.sushi_white)
            )
            // Null when the tag has no gradient or the triangle could not be tinted
            val tagTinted = data.topLeftTag.gradientColorData?.let {
                // The first and last radius pairs are zero and the middle two use micro spacing,
                // matching the square-cornered pattern used in init.
                val radius = context.resources.getDimension(R.dimen.dimen_0)
                val smallRadius = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                // The tag text is shown before its gradient is applied. If the triangle colour
                // cannot be resolved, the block yields null and the text is hidden again below,
                // even though its gradient background was already set.
                binding?.imageTagText?.visibility = View.VISIBLE
                binding?.imageTagText?.let { view ->
                    ActivityUtils2.setGradientColorBackground(
                        view,
                        it,
                        floatArrayOf(radius, radius, smallRadius, smallRadius, smallRadius, smallRadius, radius, radius)
                    )
                }
                AtomicViewUtils.getColor(
                    context,
                    it.colors?.firstOrNull()
                )?.let { tagColor ->
                    binding?.tagTriangleView?.background?.setTint(tagColor.toInt())
                }
            }
            if (tagTinted == null) {
                binding?.imageTagText?.visibility = View.GONE
            }
        }
    }

    /**
     * helper is always set in init. The !! throws NullPointerException only if the view switcher
     * chain returns null.
     */
    fun getWindowAwareVHImpl(): WindowAwareVHImpl =
        helper?.let { it.resCardHelper.viewSwitcherHelper.value.getWindowAwareVHImpl() }!!

    fun getAnimationPauserListener(): AnimationPauserListener =
        helper?.let { it.resCardHelper.viewSwitcherHelper.value.getAnimationPauserListener() }!!
}
