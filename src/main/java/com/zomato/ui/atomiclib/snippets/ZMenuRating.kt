/*
 * Builds a rating row from an inflated layout that holds five star views, a rating label and an
 * optional subtitle. Each star is filled fully, partly or not at all from a numeric rating. A
 * named size preset sets star size, spacing and text sizes. The constructor reads styled
 * attributes, and later `setRatingData` calls can reapply the preset, repaint the stars and rebind
 * the texts. The size and color fields are shared state: `setDimensionConfigControllers` only
 * updates the fields, and the stars see the new values only when `init` or `setDimensionConfig`
 * copies them onto layout params and colors.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.sushilib.utils.theme.getColorFromAttr
import com.zomato.ui.atomiclib.AtomStyleables
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.BarRatingData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveRatingColor
import com.zomato.ui.atomiclib.utils.setBackgroundWithBorder

/**
 * `attrs`, `defStyleAttr` and `defStyleRes` are kept as properties because the THEME preset reads
 * the styled attributes again after construction.
 */
class ZMenuRating @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val outerContainer: LinearLayout
    private val ratingText: ZTextView?
    private val subtitleText: ZTextView?
    private val subtitleContainer: ConstraintLayout?
    private val separator: ZSeparator?
    private val starsContainer: LinearLayout?
    private var tagSize = RATING_DIMEN_TYPES.DEFAULT

    /**
     * Every fill loop runs while `i < starCount`, so `i` takes the values 1 to 5, one per entry in
     * `stars`.
     */
    private val starCount = STAR_COUNT
    /**
     * Color of the filled part of a star. It comes from attribute index 6 in `init` and is
     * replaced by each `setRatingData` call before the preset is reapplied.
     */
    private var filledColor: Int
    /**
     * Left margin of each star in pixels. Only some presets set it, so its value can carry over
     * from whatever ran earlier.
     */
    private var starSpacing: Float
    /**
     * Color of the unfilled part of a star. `init` sets it to black, then replaces it with
     * attribute index 5, falling back to white.
     */
    private var defaultColor: Int
    /**
     * Width and height of each star in pixels, as a float, and truncated to Int when applied.
     */
    private var starSize: Float
    /**
     * Text size of `ratingText` in pixels, applied with `COMPLEX_UNIT_PX`.
     */
    private var ratingTextSize: Int
    /**
     * Text size of `subtitleText` in pixels. `init` computes it but does not apply it; only
     * `setDimensionConfig` does.
     */
    private var subtitleTextSize: Int

    /**
     * Resolves the preset into the size fields, then pushes size, spacing and both colors onto
     * every star and the text sizes onto both labels. Calling `setDimensionConfigControllers`
     * alone would change nothing on screen.
     */
    private fun setDimensionConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        stars?.forEach {
            // A null entry in `stars` is skipped by returning from this lambda only, so the other
            // stars are still updated.
            with(it ?: return@forEach) {
                layoutParams.height = starSize.toInt()
                layoutParams.width = starSize.toInt()
                (layoutParams as? MarginLayoutParams)?.marginStart = starSpacing.toInt()
                // Assigning `layoutParams` back makes the view request a new layout. Changing the
                // fields of the existing params alone would not.
                this.layoutParams = layoutParams
                this.setDefaultColor(this@ZMenuRating.defaultColor)
                this.setFilledColor(this@ZMenuRating.filledColor)
            }
        }
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
        subtitleText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Maps a preset string to pixel sizes and records it in `tagSize`, so a later call with a null
     * `tagSize` reuses it. SMALL, MEDIUM, LARGE, THEME and the fallback branch leave `starSpacing`
     * as it was.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String) {
        tagSize = dimensionConfig
        when (dimensionConfig) {
            RATING_DIMEN_TYPES.SMALL -> {
                starSize = getDimenPixels(R.dimen.star_rating_size_small, context).toFloat()
                ratingTextSize = getDimenPixels(R.dimen.star_rating_text_size_small, context)
                subtitleTextSize = getDimenPixels(R.dimen.star_rating_text_size_small, context)
            }

            RATING_DIMEN_TYPES.MEDIUM -> {
                starSize = getDimenPixels(R.dimen.star_rating_size_medium, context).toFloat()
                ratingTextSize = getDimenPixels(R.dimen.circular_icon_textsize_medium, context)
                subtitleTextSize = getDimenPixels(R.dimen.circular_icon_textsize_medium, context)
            }

            RATING_DIMEN_TYPES.LARGE -> {
                starSize = getDimenPixels(R.dimen.star_rating_size_large, context).toFloat()
                ratingTextSize = getDimenPixels(R.dimen.star_rating_text_size_large, context)
                subtitleTextSize = getDimenPixels(R.dimen.star_rating_text_size_large, context)
            }

            // SIZE_100 and DEFAULT compute identical values.
            RATING_DIMEN_TYPES.SIZE_100 -> {
                starSpacing = getDimenPixels(R.dimen.sushi_spacing_nano, context).toFloat()
                starSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_size_100, context).toFloat()
                ratingTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_100, context)
                subtitleTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_100, context)
            }

            RATING_DIMEN_TYPES.DEFAULT -> {
                starSpacing = getDimenPixels(R.dimen.sushi_spacing_nano, context).toFloat()
                starSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_size_100, context).toFloat()
                ratingTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_100, context)
                subtitleTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_100, context)
            }

            RATING_DIMEN_TYPES.SIZE_200 -> {
                starSpacing =
                    getDimenPixels(com.application.zomato.R.dimen.spacing_between_3dp, context)
                        .toFloat()
                starSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_size_200, context).toFloat()
                ratingTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_200, context)
                subtitleTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_200, context)
            }

            RATING_DIMEN_TYPES.SIZE_300 -> {
                starSpacing = getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
                starSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_size_300, context).toFloat()
                ratingTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_300, context)
                subtitleTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_300, context)
            }

            RATING_DIMEN_TYPES.SIZE_400 -> {
                starSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_size_400, context).toFloat()
                starSpacing = getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
                ratingTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_400, context)
                subtitleTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_400, context)
            }

            RATING_DIMEN_TYPES.SIZE_500 -> {
                starSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_size_500, context).toFloat()
                starSpacing = getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
                // SIZE_500, SIZE_600 and SIZE_700 reuse the SIZE_400 text size and differ only in
                // star size and spacing.
                ratingTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_400, context)
                subtitleTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_400, context)
            }

            RATING_DIMEN_TYPES.SIZE_600 -> {
                starSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_size_600, context).toFloat()
                starSpacing = getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
                ratingTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_400, context)
                subtitleTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_400, context)
            }

            RATING_DIMEN_TYPES.SIZE_700 -> {
                starSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_size_700, context).toFloat()
                starSpacing = getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
                ratingTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_400, context)
                subtitleTextSize = getDimenPixels(com.application.zomato.R.dimen.star_rating_text_size_400, context)
            }

            // Re-reads the ZMenuRating styled attributes. Index 1 gives the star size and index 3
            // gives both text sizes, with small and tiny dimensions as fallbacks. `defStyleRes` is
            // passed as 0 here.
            RATING_DIMEN_TYPES.THEME -> {
                context.theme?.let {
                    val attributes = it.obtainStyledAttributes(attrs, AtomStyleables.ZMenuRating, defStyleAttr, 0)
                    attributes?.let {
                        starSize = it.getDimension(1,  getDimenPixels(R.dimen.star_rating_size_small, context).toFloat())
                        ratingTextSize = it.getDimension(3,  getDimenPixels(R.dimen.star_rating_text_size_tiny, context).toFloat()).toInt()
                        subtitleTextSize = it.getDimension(3,  getDimenPixels(R.dimen.star_rating_text_size_tiny, context).toFloat()).toInt()
                        // The TypedArray is recycled once all values are read, and must not be
                        // touched after this.
                        it.recycle()
                    }
                }
            }

            else -> {
                // An unrecognised preset gets the large star and rating text sizes.
                // `subtitleTextSize` and `starSpacing` keep their previous values.
                starSize = getDimenPixels(R.dimen.star_rating_size_large, context).toFloat()
                ratingTextSize = getDimenPixels(R.dimen.star_rating_text_size_large, context)
            }
        }
    }

    /**
     * Styles `outerContainer` only when at least one outer color is given. It sets padding and a
     * bordered background and substitutes yellow resources for whichever color is missing.
     */
    private fun setOuterRatingContainer(ratingData: BarRatingData) {
        val ratingContainerBorderColor =
            ratingData.outerContainerBorderColor
        val ratingContainerFillColor = ratingData.outerContainerBackgroundColor
        if (ratingContainerBorderColor != null || ratingContainerFillColor != null) {
            val ratingContainerVerticalPadding =
                getDimenPixels(R.dimen.size_3, context)
            val ratingContainerHorizontalPadding =
                getDimenPixels(R.dimen.size_4, context)
            val subsText = ratingData.tagText
            // Same test `bindTexts` uses to show `ratingText`: the tag text must exist and be
            // non-empty.
            val isSubtextVisible = if (subsText != null) {
                (subsText.text?.isNotEmpty() == true)
            } else {
                false
            }
            // The right padding grows from size_3 to size_6 when the tag label is shown. All other
            // sides use size_4 horizontally and size_3 vertically.
            val ratingContainerRightPadding =
                if (isSubtextVisible) getDimenPixels(R.dimen.size_6, context) else getDimenPixels(
                    R.dimen.size_3, context
                )
            outerContainer.setPadding(
                ratingContainerHorizontalPadding,
                ratingContainerVerticalPadding,
                ratingContainerRightPadding,
                ratingContainerVerticalPadding
            )
            outerContainer.setBackgroundWithBorder(
                resolveColor(context, ratingContainerFillColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_yellow_100),
                getDimenPixels(R.dimen.sushi_spacing_micro, context)
                    .toFloat(),
                resolveColor(context, ratingContainerBorderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_yellow_300),
                getDimenPixels(R.dimen.dimen_point_five, context)
                    .toFloat()
            )
        }
    }

    /**
     * Same fill rule as `setRating(Double)`, but first gives each star the bar data's default,
     * filled and border colors. A star keeps its current color wherever `resolveRatingColor`
     * returns null. A null value counts as 0.0, which empties every star.
     */
    private fun setRatingStars(ratingData: BarRatingData) {
        val starRating = ratingData.value ?: 0.0
        // fill rating stars
        var i = 1
        while (i < starCount) {
            // The index is `i - 1`, so it runs 0 to 4 across `stars`; `getOrNull` yields null
            // instead of failing on a missing entry.
            val it = getOrNull(i - 1, stars)

            if (it != null) {
                it.defaultColor =
                    resolveRatingColor(it.context, ratingData.defaultColor)
                        ?: it.defaultColor
                it.filledColor =
                    resolveRatingColor(it.context, ratingData.starColor)
                        ?: it.filledColor
                it.borderColor =
                    resolveRatingColor(it.context, ratingData.borderColor)
                        ?: it.borderColor
            }

            // Example with 3.5: stars 1 to 3 take this full branch, star 4 takes the partial
            // branch, and star 5 is emptied.
            if (i <= starRating) {
                it?.fillPercentage = 1.0
                it?.fillRating()
            } else if (i > starRating && i - 1 < starRating && starRating <= i) {
                val percent = starRating - starRating.toInt()
                it?.fillPercentage = percent
                it?.fillRating()
            } else if (i > starRating) {
                // just to set color to default
                it?.fillPercentage = 0.0
                // Covers every remaining star, and every star when the rating is zero or negative.
                it?.fillRating()
            }
            i++
        }
    }

    /**
     * `ratingText` shows the tag text only when it is non-empty; otherwise it becomes INVISIBLE
     * and still takes its space. `BarRatingData` is also passed here, as `setRatingData` does.
     */
    fun bindTexts(data: RatingData) {
        val isSubtextVisible = data.tagText?.text?.isNotEmpty() == true
        val rText = ratingText
        if (isSubtextVisible) {
            rText?.visibility = VISIBLE
            rText?.bindTextData(data.tagText)
        } else {
            rText?.visibility = INVISIBLE
        }

        val subtitle = data.subtitle
        val containsSubtitle = subtitle != null
        val isSubtitlePresent =
            containsSubtitle && subtitle?.text?.isNotEmpty() == true
        val subContainer = subtitleContainer
        val sText = subtitleText
        // Container and subtitle show only for a non-empty subtitle. The separator's visibility is
        // set only in this branch, so when the subtitle is hidden it keeps its last value.
        if (isSubtitlePresent) {
            subContainer?.visibility = VISIBLE
            sText?.visibility = VISIBLE
            sText?.bindTextData(data.subtitle)
            // Only an explicit `true` shows the separator; null counts as false.
            val containsSeperator = data.shouldUnderline == true
            val lSeperator = separator
            if (containsSeperator) {
                lSeperator?.visibility = VISIBLE
            } else {
                lSeperator?.visibility = GONE
            }
        } else {
            subContainer?.visibility = GONE
            sText?.visibility = GONE
        }
    }

    /**
     * Applies the same fill rule as `setRating(Double)` with a null value treated as 0.0, leaves
     * star colors untouched, then binds the texts.
     */
    fun setRating(data: RatingData) {
        val starRating = data.value ?: 0.0
        var i = 1
        while (i < starCount) {
            if (i <= starRating) {
                val it = getOrNull(i - 1, stars)
                it?.fillPercentage = 1.0
                it?.fillRating()
            } else if (i > starRating && i - 1 < starRating && starRating <= i) {
                val percent = starRating - starRating.toInt()
                val it = getOrNull(i - 1, stars)
                it?.fillPercentage = percent
                it?.fillRating()
            } else if (i > starRating) {
                val it = getOrNull(i - 1, stars)
                // just to set color to default
                it?.fillPercentage = 0.0
                it?.fillRating()
            }
            i++
        }
        bindTexts(data)
    }

        /**
         * Writes one pixel value to the width and height of each star's current layout params. The
         * next `setDimensionConfig` overwrites it with `starSize`.
         */
        fun setCustomStarDimension(dimension: Int) {
            stars?.forEach {
                with(it) {
                    layoutParams.width = dimension
                    layoutParams.height = dimension
                }
            }
        }

    /**
     * Example with 2.0: stars 1 and 2 are full. For star 3, `2 < 2` is false, so the partial
     * branch is skipped and it is emptied along with stars 4 and 5. A rating above 5 fills all
     * five.
     */
    fun setRating(rating: Double) {
        var i = 1
        while (i < starCount) {
            if (i <= rating) {
                val it = getOrNull(i - 1, stars)
                it?.fillPercentage = 1.0
                it?.fillRating()
            } else if (i > rating && i - 1 < rating && rating <= i) {
                // Takes only the fractional part, so for 4.25 the fifth star gets 0.25.
                val percent = rating - rating.toInt()
                val it = getOrNull(i - 1, stars)
                it?.fillPercentage = percent
                it?.fillRating()
            } else if (i > rating) {
                val it = getOrNull(i - 1, stars)
                // just to set color to default
                it?.fillPercentage = 0.0
                it?.fillRating()
            }
            i++
        }
    }

    /**
     * A null argument is ignored. The fill color falls back to the `themeColor400` theme
     * attribute. It must be set before `setDimensionConfig`, which is what copies it onto the
     * stars.
     */
    fun setRatingData(ratingData: RatingData?) {
        ratingData?.let {
            filledColor =
                resolveColor(context, it.tagColorData) ?: getColorFromAttr(
                    R.attr.themeColor400, context
                )
            // A null `tagSize` reapplies the last preset, which also resets the star size from
            // `setCustomStarDimension`.
            setDimensionConfig(it.tagSize ?: tagSize)
            setRating(it)
        }
    }

    /**
     * Same sequence as the `RatingData` overload, with a yellow fallback fill color. It adds
     * per-star colors and container styling: the outer colors win first, then the stars
     * container's colors. Otherwise this view's padding is zeroed and its background is cleared.
     */
    fun setRatingData(ratingData: BarRatingData?) {
        ratingData?.let {
            filledColor =
                resolveColor(context, it.tagColorData) ?: ContextCompat.getColor(
                    context, R.color.sushi_yellow_600
                )
            setDimensionConfig(it.tagSize ?: tagSize)
            // This runs after `setDimensionConfig`, so colors given in the bar data override the
            // `filledColor` and `defaultColor` just pushed to the stars.
            setRatingStars(it)
            bindTexts(it)

            if (it.outerContainerBorderColor != null || it.outerContainerBackgroundColor != null) {
                setOuterRatingContainer(it)
            } else {
                val container = starsContainer
                if (container == null || (it.containerBorderColor == null
                            && it.containerBackgroundColor == null)
                ) {
                    val padding: Int =
                        getDimenPixels(R.dimen.dimen_0, context)
                    // With no container colors, the padding goes on this view itself, not on
                    // `starsContainer`.
                    setPadding(padding, padding, padding, padding)
                    background = null
                } else {
                    val padding: Int =
                        getDimenPixels(R.dimen.size_3, context)
                    container.setPadding(padding, padding, padding, padding)
                    container.setBackgroundWithBorder(
                        resolveColor(context, it.containerBackgroundColor)
                            ?: ContextCompat.getColor(context, R.color.sushi_yellow_100),
                        getDimenPixels(R.dimen.sushi_spacing_micro, context)
                            .toFloat(),
                        resolveColor(context, it.containerBorderColor)
                            ?: ContextCompat.getColor(context, R.color.sushi_yellow_300),
                        getDimenPixels(R.dimen.dimen_point_five, context)
                            .toFloat()
                    )
                }
            }
        }
    }

    /**
     * Filled once in `init` in the layout order one to five, so index 0 is the leftmost star that
     * fill loops treat as the first.
     */
    private val stars: ArrayList<RatingItemV4>

    /**
     * The order matters: find the views, set defaults, let the styled attributes override them,
     * and only then size the stars, so they pick up the final preset values.
     */
    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.menu_rating, this)
        outerContainer = findViewById(R.id.ratingContainer)
        ratingText =
            view.findViewById(R.id.ratingText)
        subtitleText =
            view.findViewById(R.id.ratingSubtitle)
        subtitleContainer =
            view.findViewById(R.id.subtitleContainer)
        // Defaults keep every non-null field set even when `context.theme` or the TypedArray is
        // null and the block below is skipped.
        filledColor = ContextCompat.getColor(context, R.color.sushi_yellow_600)

        separator = view.findViewById(R.id.separator)
        starsContainer =
            view.findViewById(R.id.stars_container)

        tagSize = RATING_DIMEN_TYPES.DEFAULT
        starSpacing = getDimenPixels(R.dimen.sushi_spacing_pico, context)
            .toFloat()
        defaultColor = Color.BLACK
        starSize = getDimenPixels(R.dimen.star_rating_size_small, context)
            .toFloat()
        ratingTextSize = getDimenPixels(R.dimen.star_rating_text_size_small, context)
        subtitleTextSize =
            getDimenPixels(R.dimen.star_rating_text_size_small, context)

        context.theme?.let {
            val ta = it.obtainStyledAttributes(attrs, AtomStyleables.ZMenuRating, defStyleAttr, defStyleRes)
            ta?.let {
                // With no value at index 4, the preset becomes MEDIUM rather than the DEFAULT
                // assigned above.
                tagSize = it.getString(4) ?: RATING_DIMEN_TYPES.MEDIUM
                setDimensionConfigControllers(tagSize)
                filledColor = it.getColor(6, getColorFromAttr(R.attr.themeColor400, context))
                defaultColor = it.getColor(5, ContextCompat.getColor(context, R.color.sushi_white))
                // Read after the preset is applied, so attribute 0 (or its pico fallback) replaces
                // any spacing the preset set.
                starSpacing = it.getDimension(
                    0,
                    getDimenPixels(R.dimen.sushi_spacing_pico, context).toFloat()
                )
                it.recycle()
            }
        }

        // The capacity of 5 matches the five star ids added below.
        stars = ArrayList(5)
        with(view) {
            stars.add(findViewById(R.id.one))
            stars.add(findViewById(R.id.two))
            stars.add(findViewById(R.id.three))
            stars.add(findViewById(R.id.four))
            stars.add(findViewById(R.id.five))
        }
        // Applies the same per-star settings as `setDimensionConfig`, here with the filled color
        // set before the default color.
        stars.forEach {
            with(it) {
                layoutParams.height = starSize.toInt()
                layoutParams.width = starSize.toInt()
                (layoutParams as? MarginLayoutParams)?.marginStart =
                    starSpacing.toInt()
                this.layoutParams = layoutParams
                this.setFilledColor(this@ZMenuRating.filledColor)
                this.setDefaultColor(this@ZMenuRating.defaultColor)
            }
        }

        // Only the rating label gets its size here. The subtitle keeps the layout's size until
        // `setDimensionConfig` runs.
        ratingText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
    }
}


/**
 * With the `i < starCount` loops, this value of 6 gives five iterations, one for each star.
 */
private const val STAR_COUNT = 6
